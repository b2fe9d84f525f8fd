package s0;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Stand-in for Compose ui's ComposeUiNode.Companion under its obfuscated name. The fields: b
 * Constructor, e SetMeasurePolicy, d SetResolvedCompositionLocals, f SetCompositeKeyHash, c
 * SetModifier. The accessors, as the settings screen's node blocks use them: a() Constructor,
 * c() SetMeasurePolicy, e() SetResolvedCompositionLocals, b() SetCompositeKeyHash, d() SetModifier.
 */
public final class i_2 {
    public static final n_2 b = ComposeUiNode.Companion.getConstructor();
    public static final h_2 e = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final h_2 d = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final h_2 f = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final h_2 c = ComposeUiNode.Companion.getSetModifier();

    public static n_2 a() {
        return b;
    }

    public static h_2 c() {
        return e;
    }

    public static h_2 e() {
        return d;
    }

    public static h_2 b() {
        return f;
    }

    public static h_2 d() {
        return c;
    }
}
