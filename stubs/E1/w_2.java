package E1;

import kotlin.ranges.RangesKt;

/** Stand-in for kotlin.ranges.RangesKt's coerceAtLeast and coerceIn under an obfuscated name. */
public final class w_2 {
    public static double l(double value, double minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static long o(long value, long minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static int s(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float r(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
