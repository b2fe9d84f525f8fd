/*
 * Holds the arguments of one primary or secondary button call so that the call can run again.
 * invoke takes the Composer as its first argument and passes the stored label, onClick, modifier
 * and enabled to Buttons, together with flags derived from changed.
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
 * Deferred call to one of two button composables; the constructor used picks which one.
 */
public final class ButtonVariantRestart implements Function2 {
    /**
     * 0 for primaryButton, 1 for secondaryButton; set only by the constructor chosen.
     */
    public final int variant;
    public final String label;
    public final Function0 onClick;
    public final ModifierHolder modifier;
    public final boolean enabled;
    /**
     * The flags given at construction; each invoke derives its own value from them and leaves the
     * field unchanged, so repeated calls get the same flags.
     */
    public final int changed;

    /**
     * Variant 0, which calls primaryButton. The two constructors differ only in where onClick and
     * enabled sit in the parameter list.
     */
    public ButtonVariantRestart(String label, Function0 onClick, ModifierHolder modifier, boolean enabled, int changed) {
        this.variant = 0;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * Variant 1, which calls secondaryButton.
     */
    public ButtonVariantRestart(String label, boolean enabled, Function0 onClick, ModifierHolder modifier, int changed) {
        this.variant = 1;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) object;
                    // Bit 0 is forced on before the flags are updated. The second argument is
                    // ignored.
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // Both branches pass the same arguments in the same order, so the variants
                    // differ only in which Buttons method runs.
                    Buttons.primaryButton(updatedChanged, composer, onClick, modifier, label, enabled);
                    return Unit.INSTANCE;
                }
            // Any variant other than 0 renders the secondary button.
            default:
                {
                    Composer composer = (Composer) object;
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    Buttons.secondaryButton(updatedChanged, composer, onClick, modifier, label, enabled);
                    return Unit.INSTANCE;
                }
        }
    }
}
