package app.modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;

/** Stand-in for Compose ui's ComposedModifierKt under the invented name: materialize is materializeModifier. */
public final class ModifierComposition {
    public static androidx.compose.ui.Modifier.Element materialize(Composer composer, V.Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
