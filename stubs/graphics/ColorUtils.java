package graphics;

/** Stand-in for Compose ui-graphics' Color(long argb) (ColorKt) under the invented name: fromArgb. */
public final class ColorUtils {
    public static long fromArgb(long argb) {
        return c0.I_2.d(argb);
    }
}
