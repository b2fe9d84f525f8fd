package collection;

/**
 * Plain stand-in for androidx.collection's ContainerHelpers.EMPTY_INTS / EMPTY_OBJECTS; only what
 * the unreached CollectionDao(kind) constructor in app/cache/CollectionDao.kt reads.
 */
public final class EmptyArrays {
    public static final int[] INTS = new int[0];
    public static final Object[] OBJECTS = new Object[0];
}
