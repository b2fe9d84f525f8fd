package runtime;

import android.os.Looper;

/**
 * Plain stand-in for Compose runtime's MainThreadId (the main thread's id); only THREAD_ID, which
 * the unreached get/set in app/cache/ReleaseCacheDao.java read.
 */
public final class MainThread {
    public static final long THREAD_ID = Looper.getMainLooper().getThread().getId();
}
