package androidx.compose.foundation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ClickableElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

/**
 * Stand-in for Compose foundation's BackgroundKt/ClickableKt under an obfuscated name: a is
 * background(brush), b background(color, shape), e clickable$default.
 */
public final class a_2 {
    /** background(brush) */
    public static Modifier.Element a(Modifier modifier, Brush brush) {
        return BackgroundKt.background(modifier, brush, null, 1f);
    }

    /** background(color, shape) */
    public static Modifier.Element b(Modifier modifier, long color, Object shape) {
        return BackgroundKt.background(modifier, color, shape);
    }

    /**
     * clickable$default as the code calls it: (null, onClick, modifier, enabled, mask); the Function0
     * is the onClick and the modifier the one it goes on.
     */
    public static Modifier.Element e(Object first, Object second, Object third, boolean enabled, int mask) {
        Object onClick = null;
        Object modifier = Modifier.Companion;
        // Takes the first Function0 as onClick and the last Modifier as the modifier, whatever
        // their order, where a compiled Compose call passes each in a fixed position.
        for (Object o : new Object[] {first, second, third}) {
            if (o instanceof kotlin.jvm.functions.Function0 && onClick == null) {
                onClick = o;
            } else if (o instanceof Modifier) {
                modifier = o;
            }
        }
        // The code passes enabled = false with its default bit set (mask 7): the default, enabled, holds.
        boolean on = (mask & 7) != 0 || enabled;
        return SizeKt.chain(modifier, new ClickableElement((kotlin.jvm.functions.Function0<?>) onClick, on, null));
    }
}
