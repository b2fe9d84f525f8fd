package app.collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Invented name for kotlin.collections' sorted. */
public final class Sorting {
    public static List<Double> sorted(Iterable items) {
        return CollectionsKt.sorted(items);
    }
}
