package app.system;

import java.lang.ref.WeakReference;

/**
 * Plain stand-in for Coil's SystemCallbacks (a weak image-loader reference and the online flag);
 * only what the unreached onNetworkChanged in app/cache/PlayHistoryDao.java uses: loaderRef,
 * online and shutdown. shutdown clears the reference.
 */
public class LoaderCallbacks {
    public final WeakReference<Object> loaderRef;
    public boolean online = true;

    public LoaderCallbacks(Object loader) {
        loaderRef = new WeakReference<>(loader);
    }

    public void shutdown() {
        loaderRef.clear();
    }
}
