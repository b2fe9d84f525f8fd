package app.collection;

/**
 * Plain stand-in for androidx.collection's ScatterMap helpers (EmptyGroup, loadedCapacity,
 * unloadedCapacity); only what the unreached HitPathTracker members of
 * app/cache/PlayHistoryDao.java use.
 */
public final class TableMath {
    public static final long[] EMPTY_GROUP = {0x80808080808080FFL, -1L};

    public static int loadedCapacity(int capacity) {
        return capacity == 7 ? 6 : capacity - capacity / 8;
    }

    public static int unloadedCapacity(int capacity) {
        return capacity == 7 ? 8 : capacity + (capacity - 1) / 7;
    }
}
