package z2;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt under an obfuscated name. */
public final class l_2 {

    /** joinToString with its defaults for the null arguments */
    public static String G(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        // Ignores the defaults mask; null arguments alone take their defaults.
        return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }
}
