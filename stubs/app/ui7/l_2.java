package app.ui7;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.collections.CollectionsKt under an obfuscated name misplaced in app.ui7: O toCollection, G joinToString. */
public final class l_2 {
    public static Collection O(Iterable items, Collection destination) {
        return CollectionsKt.toCollection(items, destination);
    }

    public static String G(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return z2.l_2.G(items, separator, prefix, postfix, transform, defaults);
    }
}
