package z2;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt under an obfuscated name. */
public final class l_2 {
    /** toList */
    public static List Q(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** take */
    public static List N(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    /** sortedWith */
    public static List M(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
