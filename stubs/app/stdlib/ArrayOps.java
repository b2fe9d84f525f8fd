package app.stdlib;

import kotlin.collections.ArraysKt;

/**
 * Plain stand-in for kotlin's Array.fill(element, from, to) and androidx.collection's
 * initializeMetadata-style fill of an empty group; hands on to kotlin.collections.ArraysKt. Only
 * the fillEmpty and fill that the unreached addHitPath in app/cache/PlayHistoryDao.java calls.
 */
public final class ArrayOps {
    public static void fillEmpty(long[] metadata) {
        ArraysKt.fill(metadata, 0x8080808080808080L, 0, metadata.length);
    }

    public static void fill(Object[] array, Object element, int fromIndex, int toIndex) {
        ArraysKt.fill(array, element, fromIndex, toIndex);
    }
}
