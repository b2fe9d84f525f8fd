package graphics;

/** Stand-in for Compose ui-graphics' Color.Companion under the invented name graphics.Color: Black (packed). */
public final class Color {
    public static final long Black = 0xFF000000L << 32;
    public static final long White = 0xFFFFFFFFL << 32;
    public static final long Transparent = 0L;
}
