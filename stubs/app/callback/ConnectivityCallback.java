package app.callback;

import android.net.ConnectivityManager;

/**
 * Plain stand-in for Coil's NetworkObserver network callback (an R8 lambda-group class built with
 * a kind and its observer); only the (kind, observer) constructor the unreached Coil observer in
 * app/cache/PlayHistoryDao.java calls. It holds both and overrides nothing.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object observer;

    public ConnectivityCallback(int kind, Object observer) {
        this.kind = kind;
        this.observer = observer;
    }
}
