package graphics;

import androidx.compose.ui.graphics.Packing;

/** Stand-in for Compose ui-graphics' Color members under the invented name: TRANSPARENT, UNSPECIFIED, withAlpha (copy(alpha)). */
public final class ColorSupport {
    public static final long TRANSPARENT = 0L;
    public static final long UNSPECIFIED = 16L;

    public static long withAlpha(long color, float alpha) {
        return Packing.withAlpha(color, alpha);
    }
}
