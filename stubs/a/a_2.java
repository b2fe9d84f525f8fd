package a;

import kotlin.comparisons.ComparisonsKt;

/** Stand-in for kotlin.comparisons' compareValues under an obfuscated name. */
public final class a_2 {
    public static int s(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
