package net;

import java.util.concurrent.ThreadFactory;
import okhttp3.internal.Util;

/**
 * Plain stand-in for OkHttp's threadFactory(name, daemon); hands on to okhttp3.internal.Util.
 * Only the constructor the unreached Dispatcher copy in app/cache/PlaySessionDao.kt calls.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory factory;

    public NamedThreadFactory(String name, boolean daemon) {
        factory = Util.threadFactory(name, daemon);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return factory.newThread(runnable);
    }
}
