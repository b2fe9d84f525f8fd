package app.layout;

/**
 * Plain stand-in for Compose's LayoutCoordinates; only the type the unreached HitPathTracker
 * members of app/cache/PlayHistoryDao.java name.
 */
public interface Coordinates {
}
