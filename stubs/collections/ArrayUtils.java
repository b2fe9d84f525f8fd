package collections;

import java.util.Arrays;
import java.util.List;

/** Stand-in for kotlin.collections.ArraysKt.asList under the invented name: toList. */
public final class ArrayUtils {
    public static <T> List<T> toList(T[] array) {
        return Arrays.asList(array);
    }
}
