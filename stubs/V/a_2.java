package V;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;

/** Stand-in for Compose ui's ComposedModifierKt under its obfuscated name: d is materializeModifier. */
public final class a_2 {
    public static androidx.compose.ui.Modifier.Element d(Composer composer, androidx.compose.ui.Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
