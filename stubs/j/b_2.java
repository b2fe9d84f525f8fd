package j;

import android.os.Handler;

/**
 * Plain stand-in for androidx.arch.core's ArchTaskExecutor under its obfuscated name: S is
 * getInstance, b the DefaultTaskExecutor, whose b is its lock and d its lazily made main-thread
 * Handler (private in the real classes).
 */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public final MainThread b = new MainThread();

    public static b_2 S() {
        return INSTANCE;
    }

    /** DefaultTaskExecutor's lock and main-thread handler. */
    public static final class MainThread {
        public final Object b = new Object();
        public volatile Handler d;
    }
}
