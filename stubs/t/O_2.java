package t;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ModifierElement;

/** Stand-in for Compose foundation's RowScope.weight under its obfuscated name: a(weight) is Modifier.weight(weight). */
public final class O_2 {
    public static Modifier.Element a(float weight) {
        return SizeKt.chain(Modifier.Companion, new ModifierElement("weight", weight));
    }
}
