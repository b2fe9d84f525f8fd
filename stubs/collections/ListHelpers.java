package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Invented name for kotlin.collections' listOf. */
public final class ListHelpers {
    public static <T> List<T> asList(T[] items) {
        return CollectionsKt.listOf(items);
    }
}
