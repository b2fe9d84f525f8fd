package u;

import androidx.compose.foundation.lazy.LazyListState;

/** Stand-in for Compose foundation's LazyListState under its obfuscated name: the same class. */
public class w_2 extends LazyListState {
    public w_2() {
        super(0, 0);
    }

    /** remeasurementModifier, awaitLayoutModifier (nothing to measure or await in the stand-in). */
    public final androidx.compose.ui.Modifier l = androidx.compose.ui.Modifier.Companion;
    public final androidx.compose.ui.Modifier m = androidx.compose.ui.Modifier.Companion;
    /** itemAnimator: i is its modifier. */
    public final ItemAnimator n = new ItemAnimator();
    /** beyondBoundsInfo */
    public final m0.h_2 o_3 = new m0.h_2();
    /** internalInteractionSource */
    public final Object g = null;
    /** prefetchState */
    public final Object p = null;

    /** Stand-in for LazyLayoutItemAnimator: i is its modifier. */
    public static final class ItemAnimator {
        public final androidx.compose.ui.Modifier i = androidx.compose.ui.Modifier.Companion;
    }
}
