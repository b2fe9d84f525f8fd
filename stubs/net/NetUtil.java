package net;

import okhttp3.internal.Util;

/**
 * Plain stand-in for OkHttp's Util.EMPTY_BYTE_ARRAY and okHttpName; hands on to
 * okhttp3.internal.Util. Only what the unreached Dispatcher copy in app/cache/PlaySessionDao.kt reads.
 */
public final class NetUtil {
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;
    public static final String clientName = Util.okHttpName;
}
