package app.arrays;

/**
 * Plain stand-in for androidx.collection's EMPTY_OBJECTS (ContainerHelpers); only the EMPTY that
 * the unreached HitPathTracker constructor in app/cache/PlayHistoryDao.java reads.
 */
public final class ObjectArrays {
    public static final Object[] EMPTY = new Object[0];
}
