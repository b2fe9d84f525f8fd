package androidx.compose.ui.graphics;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Compose ui-graphics' Brush: a solid colour or a gradient of colours. */
public abstract class Brush {
    /** The packed colours of the brush. */
    public abstract List<Long> colors();

    /** The packed colour of each element of a list of boxed colours (of any name) or longs. */
    public static List<Long> colorsOf(List<?> boxed) {
        List<Long> out = new ArrayList<>();
        if (boxed == null) {
            return out;
        }
        for (Object o : boxed) {
            if (o instanceof c0.r_2) {
                out.add(((c0.r_2) o).a);
            } else if (o instanceof Color) {
                out.add(((Color) o).getPackedValue());
            } else if (o instanceof Long) {
                out.add((Long) o);
            }
        }
        return out;
    }
}
