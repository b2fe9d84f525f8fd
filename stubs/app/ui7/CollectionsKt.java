package app.ui7;

import java.util.Arrays;
import java.util.List;

/** Stand-in for kotlin.collections.CollectionsKt under the invented name app.ui7.CollectionsKt: m is listOf(vararg), q throwIndexOverflow, collectionSizeOrDefault. */
public final class CollectionsKt {
    public static <T> List<T> m(T[] elements) {
        // Copies elements first, so later writes to the array never show in the list, whereas
        // Kotlin's listOf wraps the array it is given.
        return kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(elements, elements.length));
    }

    public static void q() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : defaultSize;
    }
}
