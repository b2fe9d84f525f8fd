/*
 * Lets Compose recompose the rail screen on its own. It holds the view model, the microphone flag,
 * the start and stop callbacks and the caller's flags, and each invoke calls
 * NavRailComponents.renderRailScreen again with the composer it is given.
 */
package navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.selronix.MainViewModel;

/** Restart lambda of NavRailComponents.renderRailScreen: replays its arguments with bit 0 set. */
public final class RailScreenRestart implements Function2 {
    public final MainViewModel viewModel;
    public final boolean microphoneAllowed;
    public final Function0 onStart;
    public final Function0 onStop;
    public final int changed;

    public RailScreenRestart(MainViewModel viewModel, boolean microphoneAllowed, Function0 onStart, Function0 onStop, int changed) {
        this.viewModel = viewModel;
        this.microphoneAllowed = microphoneAllowed;
        this.onStart = onStart;
        this.onStop = onStop;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // ORing in 1 sets bit 0 before updateChangedFlags adjusts the flags, so captured flags of
        // 6 become 7. That is the bit the skip checks in this package require to be clear.
        NavRailComponents.renderRailScreen(this.viewModel, this.microphoneAllowed, this.onStart, this.onStop, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
