package androidx.compose.ui.unit;

/**
 * Helpers of the stand-in for Compose's packed TextUnit longs (TextUnit.kt): the unit type in bits
 * 32-39 (1 sp, 2 em), the value as float bits in the low 32.
 */
public final class TextUnits {
    public static final long SP = 0x1_0000_0000L;
    public static final long EM = 0x2_0000_0000L;

    private TextUnits() {
    }

    public static long sp(float value) {
        return SP | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static long em(float value) {
        return EM | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    public static float value(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /**
     * This prints 16.0sp and prints Unspecified for any other type, whereas Compose's TextUnit
     * prints 16.0.sp and prints Invalid for unknown types.
     */
    public static String describe(long packed) {
        long type = packed & 0xFF_0000_0000L;
        if (type == SP) {
            return value(packed) + "sp";
        }
        if (type == EM) {
            return value(packed) + "em";
        }
        return "Unspecified";
    }
}
