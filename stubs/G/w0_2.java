package G;

import androidx.compose.material3.SliderKt;
import androidx.compose.runtime.Composer;

/**
 * Stand-in for material3's SliderKt under its obfuscated name: b is Slider(value, onValueChange,
 * modifier, enabled, valueRange, steps, onValueChangeFinished, colors, interactionSource). The call
 * passes enabled = false without a defaults mask; the slider is enabled (the default) then.
 */
public final class w0_2 {
    public static void b(float value, Object onValueChange, V.Modifier modifier, boolean enabled, Object valueRange, int steps,
            Object onValueChangeFinished, Object colors, Object interactionSource, Composer composer, int changed) {
        SliderKt.Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors,
                interactionSource, composer, changed, -1);
    }
}
