package math;

import kotlin.ranges.RangesKt;

/** Invented name for kotlin.ranges.RangesKt's coerceAtLeast and coerceIn. */
public final class MathUtils {
    public static double coerceAtLeast(double value, double minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static float coerceIn(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
