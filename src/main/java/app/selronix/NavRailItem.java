/*
 * Restart lambda for two navigation composables. Kinds 0 and 1 both re-run the rail screen for a
 * view model with a microphone flag and start and stop callbacks. Kind 2 re-runs a single rail
 * item with its icon, label and click handler. The shared owner, selected and label fields are
 * reused by both shapes, and each branch casts them back to the types its constructor stored.
 */
package app.selronix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navigation.NavRailComponents;
import vector.ShelfItemHolder;

public final class NavRailItem implements Function2 {
    public final int kind;
    public final Object owner;
    public final boolean selected;
    public final functions.VoidCallback onClick;
    public final Object label;
    public final int flags;

    /**
     * Here label holds a second callback, not text. kind must be 0 or 1. Any other value reaches the
     * default branch, which casts the view model to ShelfItemHolder and throws.
     */
    public NavRailItem(MainViewModel viewModel, boolean microphoneAllowed, functions.VoidCallback onStart, functions.VoidCallback onStop, int flags, int kind) {
        // Here the caller supplies kind, while the item constructor fixes it at 2.
        this.kind = kind;
        this.owner = viewModel;
        this.selected = microphoneAllowed;
        this.onClick = onStart;
        this.label = onStop;
        this.flags = flags;
    }

    /**
     * In this shape, owner holds the icon and label holds the text, matching the casts in the
     * default branch.
     */
    public NavRailItem(boolean selected, ShelfItemHolder icon, String label, functions.VoidCallback onClick, int flags) {
        this.kind = 2;
        this.selected = selected;
        this.owner = icon;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every branch sets bit 0 of the stored flags and passes them through
                // updateChangedFlags. The Integer argument is unboxed but not used.
                NavRailComponents.renderRailScreen((MainViewModel) this.owner, this.selected, this.onClick, (functions.VoidCallback) this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NavRailComponents.renderRailScreen((MainViewModel) this.owner, this.selected, this.onClick, (functions.VoidCallback) this.label, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                NavRailComponents.renderRailItem(this.selected, (ShelfItemHolder) this.owner, (String) this.label, this.onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
