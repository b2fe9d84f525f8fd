package c0;

import androidx.compose.ui.graphics.Brush;

import java.util.List;

/** Stand-in for Compose ui-graphics' LinearGradient under its obfuscated name: (colors, start, end, tileMode). */
public class A_2 extends Brush {
    private final List<Long> colors;
    public final long start;
    public final long end;

    /**
     * The tileMode is dropped in this stub, whereas Compose's LinearGradient keeps it for its
     * shader.
     */
    public A_2(List<?> colors, long start, long end, int tileMode) {
        this.colors = colorsOf(colors);
        this.start = start;
        this.end = end;
    }

    @Override
    public List<Long> colors() {
        return colors;
    }

    @Override
    public String toString() {
        return "LinearGradient" + colors;
    }
}
