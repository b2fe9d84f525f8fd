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

    /** joinToString with its defaults for the null arguments */
    public static String G(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** first */
    public static Object C(List items) {
        return CollectionsKt.first(items);
    }

    /** sortedWith */
    public static List M(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** getOrNull(index) */
    public static Object D(int index, java.util.List<?> items) {
        return kotlin.collections.CollectionsKt.getOrNull(items, index);
    }

    /** distinct() */
    public static java.util.List x(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.distinct(items);
    }
}
