/*
 * Each invoke replays the stored arguments into showCarousel with the composer it is handed; only
 * the composer comes from the caller.
 */
package app.tablet.session;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui5.ScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

/** Restart lambda of ScreensKt.showCarousel (kind 2): runs it again with the same arguments. */
public final class CarouselUpdate implements Function2 {
    public final StateFlow stateFlow;
    public final Modifier modifier;
    public final LazyListState lazyListState;
    public final Function2 effectBlock;
    /**
     * Changed flags from the original call; invoke ORs in 1 before passing them through
     * updateChangedFlags, so 0b100 goes in as 0b101.
     */
    public final int changed;
    public final int kind;

    public CarouselUpdate(StateFlow stateFlow, Modifier modifier, LazyListState lazyListState, Function2 effectBlock, int changed, int kind) {
        this.stateFlow = stateFlow;
        this.modifier = modifier;
        this.lazyListState = lazyListState;
        this.effectBlock = effectBlock;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The second argument is ignored, and the cast fails if the first argument is not a
        // Composer.
        ScreensKt.showCarousel(stateFlow, modifier, lazyListState, effectBlock, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
