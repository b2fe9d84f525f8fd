/*
 * Restart lambda that re-runs the navigation rail composable with the expanded, showLabels and
 * toggle values it was created with. The composer arrives as the first argument, and the Integer
 * second argument is only unboxed.
 */
package app.selronix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navigation.NavRailComponents;

public final class BoolArgComposable implements Function2 {
    public final boolean expanded;
    public final boolean showLabels;
    public final functions.VoidCallback onToggle;
    public final int changedFlags;

    public BoolArgComposable(boolean expanded, boolean showLabels, functions.VoidCallback onToggle, int changedFlags) {
        this.expanded = expanded;
        this.showLabels = showLabels;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags and the result passes through updateChangedFlags, so
        // every re-run hands renderRail the same adjusted flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean expanded = this.expanded;
        boolean showLabels = this.showLabels;
        functions.VoidCallback onToggle = this.onToggle;
        NavRailComponents.renderRail(expanded, showLabels, onToggle, composer, flags);
        return Unit.INSTANCE;
    }
}
