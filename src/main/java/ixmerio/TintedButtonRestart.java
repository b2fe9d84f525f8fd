/*
 * Holds one tintedButton call's arguments so that it can be run again. invoke takes the Composer
 * first and passes the stored values back, changing only the flags derived from changed.
 */
package ixmerio;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import modifier.ModifierHolder;

import app.ui5.Buttons;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to tintedButton with the arguments captured at construction.
 */
public final class TintedButtonRestart implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final ModifierHolder modifier;
    public final boolean enabled;
    public final long tint;
    /**
     * Never altered; each invoke derives a fresh value from it, so repeated runs pass identical
     * flags.
     */
    public final int changed;
    public final int defaultFlags;

    public TintedButtonRestart(String label, Function0 onClick, ModifierHolder modifier, boolean enabled, long tint, int changed, int defaultFlags) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tint = tint;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Bit 0 is forced on before the flags are updated. defaultFlags passes through unchanged,
        // and the second argument is ignored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long j = this.tint;
        int defaults = this.defaultFlags;
        // The order differs from ButtonVariantRestart's: label leads, the composer follows the
        // tint, and both flag words come last.
        Buttons.tintedButton(this.label, this.onClick, this.modifier, this.enabled, j, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
