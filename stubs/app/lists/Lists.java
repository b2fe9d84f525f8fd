package app.lists;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Invented name for kotlin.collections' listOf. */
public final class Lists {
    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }
}
