package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Invented name for kotlin.collections' last. */
public final class Lists {
    public static <T> T last(List<T> items) {
        return CollectionsKt.last(items);
    }
}
