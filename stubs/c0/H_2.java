package c0;

import androidx.compose.ui.graphics.Brush;

import java.util.List;

/** Stand-in for Compose ui-graphics' RadialGradient under its obfuscated name: (colors, center, radius, tileMode). */
public class H_2 extends Brush {
    private final List<Long> colors;
    public final long center;
    public final float radius;

    /**
     * The tileMode is dropped in this stub, whereas Compose's RadialGradient keeps it for its
     * shader.
     */
    public H_2(List<?> colors, long center, float radius, int tileMode) {
        this.colors = colorsOf(colors);
        this.center = center;
        this.radius = radius;
    }

    @Override
    public List<Long> colors() {
        return colors;
    }

    @Override
    public String toString() {
        return "RadialGradient" + colors;
    }
}
