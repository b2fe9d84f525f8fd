package c0;

import androidx.compose.ui.graphics.Packing;

/**
 * Stand-in for Compose ui-graphics' Color (boxed) under its obfuscated name: a is the packed value;
 * static b is copy(alpha), c equals, i toString; f is Transparent, h the $stable flag.
 */
public class r_2 extends androidx.compose.ui.graphics.Color {
    public static final long f = 0L;
    public static final int h = 0;

    public final long a;

    public r_2(long value) {
        super(value);
        this.a = value;
    }

    /** copy(alpha) */
    public static long b(long color, float alpha) {
        return Packing.withAlpha(color, alpha);
    }

    /** equals */
    public static boolean c(long a, long b) {
        return a == b;
    }

    /** toString */
    public static String i(long color) {
        return "Color(" + Packing.colorString(color) + ")";
    }
}
