package c0;

/**
 * Stand-in for Compose ui-graphics' Color (boxed) under the name c0.Color (ui6): the same class as
 * c0.r_2; b is Black and c White (packed); the static b(color, alpha) is copy(alpha).
 */
public class Color extends r_2 {
    public static final long b = 0xFF000000L << 32;
    public static final long c = 0xFFFFFFFFL << 32;

    public Color(long value) {
        super(value);
    }
}
