package t;

import androidx.compose.foundation.layout.ColumnScopeInstanceImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ModifierElement;

/**
 * Stand-in for Compose foundation's ColumnScopeInstance under its obfuscated name: field a is the
 * instance, static a(scope) is Modifier.weight(1f) in it.
 */
public final class w_2 extends ColumnScopeInstanceImpl implements layout.NavigationRailScope {
    public static final w_2 a = new w_2();

    /** Modifier.weight(1f) */
    public static Modifier.Element a(Object scope) {
        return SizeKt.chain(Modifier.Companion, new ModifierElement("weight", 1f));
    }
}
