package androidx.compose.foundation.lazy.layout;

/**
 * Stand-in for Compose foundation's LazyLayoutSemanticsKt under its obfuscated name: a is
 * lazyLayoutSemantics (the stand-in keeps no semantics, so the modifier is unchanged).
 */
public final class c_2 {
    public static V.o_2 a(V.o_2 modifier, S2.c_2 itemProvider, u.e_2 state, r.V_2 orientation, boolean userScrollEnabled,
            boolean reverseScrolling) {
        return modifier;
    }
}
