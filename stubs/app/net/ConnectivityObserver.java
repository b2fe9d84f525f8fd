package app.net;

/**
 * Plain stand-in for Coil's NetworkObserver interface; only the isOnline and shutdown that
 * app/cache/PlayHistoryDao.java implements (its unreached Coil observer part).
 */
public interface ConnectivityObserver {
    boolean isOnline();

    void shutdown();
}
