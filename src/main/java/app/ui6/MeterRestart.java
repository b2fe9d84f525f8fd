/*
 * Restart lambda shared by two composables, UiScreens.meterPanel and UiScreens.levelBars. Each
 * constructor stores one call's arguments, and invoke replays that call with the composer it
 * receives and the saved flags plus bit 0. Both constructors fill modifier, color, visualStyle,
 * showScale and changed; only their parameter order differs, following the composable each one
 * serves.
 */
package app.ui6;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import a3.I_2;

import java.util.List;

import app.display.VisualStyle;
import app.ui4.UiScreens;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * One restart lambda serves two composables. The kind field selects which, and primary and
 * secondary hold that call's first two arguments, so the casts in invoke depend on which
 * constructor was used.
 */
public final class MeterRestart implements Function2 {
    public final int kind;
    /**
     * primary holds an I_2 for kind 0 and a List for kind 1, and secondary holds a MeterState or a
     * List. invoke casts them back according to kind, so a value of the wrong type would throw
     * ClassCastException there.
     */
    public final Object primary;
    public final Object secondary;
    public final Modifier modifier;
    public final long color;
    public final VisualStyle visualStyle;
    public final boolean showScale;
    public final int changed;

    public MeterRestart(I_2 spectrum, MeterState meter, Modifier modifier, long color, VisualStyle visualStyle, boolean showScale, int changed) {
        // Kind 0 is the meter panel, built from the spectrum and the meter state.
        this.kind = 0;
        this.primary = spectrum;
        this.secondary = meter;
        this.modifier = modifier;
        this.color = color;
        this.visualStyle = visualStyle;
        this.showScale = showScale;
        this.changed = changed;
    }

    /**
     * The parameters follow levelBars's own order, with modifier after showScale, whereas the kind
     * 0 constructor follows meterPanel's order, with modifier third.
     */
    public MeterRestart(List levels, List peaks, long color, VisualStyle visualStyle, boolean showScale, Modifier modifier, int changed) {
        // Kind 1 is the level bars, built from two lists.
        this.kind = 1;
        this.primary = levels;
        this.secondary = peaks;
        this.color = color;
        this.visualStyle = visualStyle;
        this.showScale = showScale;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Every kind other than 0 goes to levelBars.
        switch (this.kind) {
            case 0:
                UiScreens.meterPanel((I_2) this.primary, (MeterState) this.secondary, this.modifier, this.color, this.visualStyle, this.showScale, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                UiScreens.levelBars((List) this.primary, (List) this.secondary, this.color, this.visualStyle, this.showScale, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
