package z2;

import java.util.Collection;

/** Stand-in for kotlin.collections' collectionSizeOrDefault under an obfuscated name. */
public final class n_2 {
    public static int r(Iterable<?> items, int defaultSize) {
        return items instanceof Collection<?> collection ? collection.size() : defaultSize;
    }
}
