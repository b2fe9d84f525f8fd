package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for material3's SwitchKt under an obfuscated name: a is Switch(checked, onCheckedChange,
 * modifier, thumbContent, enabled, colors, interactionSource). The call passes enabled = false
 * without a defaults mask; the switch is enabled (the default) then.
 */
public final class a_2 {
    public static void a(boolean checked, Object onCheckedChange, Modifier modifier, Object thumbContent, boolean enabled,
            Object colors, Object interactionSource, Composer composer, int changed) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource, composer, changed, -1);
    }
}
