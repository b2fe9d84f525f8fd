package androidx.compose.foundation.lazy.layout;

import androidx.compose.ui.Modifier;

/**
 * Stand-in for Compose foundation's LazyLayoutSemanticsKt under its obfuscated name: a is
 * lazyLayoutSemantics (the stand-in keeps no semantics, so the modifier is unchanged).
 */
public final class c_2 {
    public static Modifier a(Modifier modifier, S2.c_2 itemProvider, u.e_2 state, r.V_2 orientation, boolean userScrollEnabled,
            boolean reverseScrolling) {
        return modifier;
    }
}
