package httputil;

import java.util.TimeZone;

/** Stand-in for okhttp3.internal.Util: UTC hands on to the real one. */
public final class HttpUtil {
    public static final TimeZone UTC = okhttp3.internal.Util.UTC;

    private HttpUtil() {
    }
}
