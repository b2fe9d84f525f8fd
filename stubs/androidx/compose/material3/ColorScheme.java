/*
 * Colours come by array index, 16L out of range; material3's ColorScheme has named properties.
 */
package androidx.compose.material3;

/**
 * Stand-in for material3's ColorScheme: the colours the code passes to darkColorScheme, in order
 * (packed). G.l_2 and app.tablet.session.ColorPalette are this class. fieldColorsCache is the
 * cached default text-field colours (defaultOutlinedTextFieldColorsCached).
 */
public class ColorScheme {
    public final long[] colors;
    public app.tablet.session.FieldColors fieldColorsCache;

    public ColorScheme(long[] colors) {
        this.colors = colors;
    }

    public long color(int index) {
        return index >= 0 && index < colors.length ? colors[index] : 16L;
    }

    public long getPrimary() {
        return color(0);
    }

    public long getOnPrimary() {
        return color(1);
    }

    public long getBackground() {
        return color(4);
    }

    public long getOnBackground() {
        return color(5);
    }

    public long getSurface() {
        return color(6);
    }

    public long getOnSurface() {
        return color(7);
    }
}
