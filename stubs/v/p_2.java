package v;

import androidx.compose.ui.ModifierElement;

/** Stand-in for Compose foundation's LazyLayoutBeyondBoundsModifierElement under its obfuscated name: a modifier element. */
public final class p_2 extends ModifierElement {
    public p_2(u.g_2 state, m0.h_2 beyondBoundsInfo, boolean reverseLayout, N0.k_2 layoutDirection, r.V_2 orientation) {
        super("lazyLayoutBeyondBounds", state, beyondBoundsInfo, reverseLayout, layoutDirection, orientation);
    }
}
