package app.ui2;

import okhttp3.MediaType;

/**
 * Stand-in for the R8-merged outline class app.ui2.AppUtils, for the members its callers use:
 * {@code parseMediaType} is OkHttp's {@code String.toMediaType()}.
 */
public final class AppUtils {
    public static MediaType parseMediaType(String mediaType) {
        return MediaType.get(mediaType);
    }
}
