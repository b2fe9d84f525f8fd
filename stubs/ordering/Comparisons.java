package ordering;

/** Invented name for kotlin.comparisons' compareValues; hands on to the a.a_2 stand-in. */
public final class Comparisons {
    public static int compareValues(Comparable first, Comparable second) {
        return a.a_2.s(first, second);
    }
}
