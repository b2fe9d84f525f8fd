package androidx.compose.ui.graphics;

/**
 * Helpers of the stand-in for Compose's packed values, as compiled code passes them in a long:
 * Offset, Size and CornerRadius pack two floats (first in the high 32 bits), a Color packs an
 * sRGB ARGB int in the high 32 bits (Color.kt, InlineClassHelper.kt).
 */
public final class Packing {
    private Packing() {
    }

    public static long packFloats(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    public static float first(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float second(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /** The Color long of an ARGB int. */
    public static long color(int argb) {
        return ((long) argb) << 32;
    }

    /** The ARGB int of a Color long (sRGB). */
    public static int argb(long color) {
        return (int) (color >>> 32);
    }

    /** The Color with its alpha replaced (Color.copy(alpha)). */
    public static long withAlpha(long color, float alpha) {
        // Reads the high 32 bits as sRGB ARGB. Compose's Color.copy also handles other colour
        // spaces, whose longs hold half-float channels instead.
        int argb = argb(color);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return color((argb & 0x00FFFFFF) | (a << 24));
    }

    public static String colorString(long color) {
        if (color == 16L) {
            return "Unspecified";
        }
        return String.format("#%08X", argb(color));
    }
}
