package textutil;

/**
 * Stand-in for kotlin stdlib's private BYTE_TO_LOWER_CASE_HEX_DIGITS table (HexExtensions.kt):
 * for each byte value, its two lower-case hex digits, the first in the high 8 bits.
 */
public final class HexTables {
    public static final int[] BYTE_TO_HEX_DIGITS = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            BYTE_TO_HEX_DIGITS[i] = (digits.charAt(i >> 4) << 8) | digits.charAt(i & 0xF);
        }
    }

    private HexTables() {
    }
}
