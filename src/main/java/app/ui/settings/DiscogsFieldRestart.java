/*
 * Replays one of two text-field composables that share a signature: a string value, a change
 * callback and flags. variant chooses the target, so one class serves both fields. invoke uses the
 * Integer argument only to unbox it.
 */
package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.ui7.ScreensKt;

import kotlin.Unit;

/**
 * Restartable wrapper that forwards to {@link ScreensKt#UsernameField} (0) or
 * {@link ScreensKt#TokenField} (other).
 */
public final class DiscogsFieldRestart implements Function2 {
    public final int variant;
    public final String value;
    /**
     * Receives each new text. The same callback goes to whichever field variant selects.
     */
    public final Function1 onValueChange;
    /**
     * Flags from the original call. Both branches OR in bit 0, so a stored 2 becomes 3 before
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * Arguments are value, callback, flags, then variant. The variant comes last although it is
     * the first field set.
     */
    public DiscogsFieldRestart(String value, Function1 onValueChange, int changed, int variant) {
        this.variant = variant;
        this.value = value;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Variant 0 builds UsernameField, and any other value builds TokenField. Both get the stored
        // flags with the lowest bit set.
        switch (variant) {
            case 0:
                int usernameFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreensKt.UsernameField(this.value, this.onValueChange, composer, usernameFlags);
                return Unit.INSTANCE;
            default:
                int tokenFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreensKt.TokenField(this.value, this.onValueChange, composer, tokenFlags);
                return Unit.INSTANCE;
        }
    }
}
