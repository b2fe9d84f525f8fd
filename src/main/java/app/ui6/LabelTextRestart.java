/*
 * Holds the arguments of one labelText call so the compose runtime can run that call again when
 * its scope restarts. The composer arrives as the first invoke argument, and the second argument
 * is ignored.
 */
package app.ui6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui5.Buttons;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart lambda that calls labelText again with the captured arguments.
 */
public final class LabelTextRestart implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    /**
     * changed keeps the flags from the first call unaltered, and bit 0 is added afresh on every
     * replay. For example, 0x30 is passed on as updateChangedFlags(0x31).
     */
    public final int changed;

    public LabelTextRestart(String text, Modifier modifier, long color, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 is OR-ed into the saved change flags before they are passed on.
        Buttons.labelText(this.text, this.modifier, this.color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
