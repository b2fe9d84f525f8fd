package maths;

/** Stand-in for kotlin.ranges' coerceIn(float) under the invented name: clamp. */
public final class MathUtils {
    public static float clamp(float value, float minimum, float maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }
}
