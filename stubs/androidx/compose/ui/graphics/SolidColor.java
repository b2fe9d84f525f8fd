package androidx.compose.ui.graphics;

import java.util.Collections;
import java.util.List;

/** Stand-in for Compose ui-graphics' SolidColor: one colour. c0.P_2 and graphics.SolidColor are this class. */
public class SolidColor extends Brush {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    @Override
    public List<Long> colors() {
        return Collections.singletonList(value);
    }

    @Override
    public String toString() {
        // Compose prints SolidColor(value=Color(...)), whereas this shows a #AARRGGBB string.
        return "SolidColor(" + Packing.colorString(value) + ")";
    }
}
