package app.collection;

/**
 * Plain stand-in for androidx.collection's EmptyLongArray; only the EMPTY that the unreached
 * HitPathTracker constructor in app/cache/PlayHistoryDao.java reads.
 */
public final class LongArrays {
    public static final long[] EMPTY = new long[0];
}
