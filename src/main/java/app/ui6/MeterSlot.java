package app.ui6;

import ixmerio.AlbumColors;
import app.compose.Composer;
import app.fn.Lambda3;
import app.display.VisualStyle;
import app.modifier.ModifierHolder;
import a3.I_2;
import app.ui4.UiScreens;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class MeterSlot implements Lambda3
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object barModifier, Object $composer, Object $changed )
    {
        ModifierHolder barModifier2 = (ModifierHolder)barModifier;
        Composer composer = (Composer)$composer;
        int changed = ((Number)$changed).intValue();
        // A null modifier throws before any change tracking.
        Intrinsics.checkNotNullParameter(barModifier2, "barModifier");
        // If the caller left the modifier bits unset, this records whether the modifier changed
        // (4) or not (2).
        if ((changed & 6) == 0) {
            changed |= composer.changed(barModifier2) ? 4 : 2;
        }
        // Drawing is skipped when the modifier bits show no change and skipping is allowed.
        // Otherwise those bits are shifted six places into showMeter's mask.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // kind 0 passes false, every other kind passes true
            UiScreens.meterPanel(
                controller, callback, barModifier2, resources.accent, state,
                kind != 0, composer, changed<<6 & 0x380 | 0x30000
            );
        }
        return Unit.INSTANCE;
    }


    /**
     * kind only chooses the boolean passed to showMeter. The other fields are forwarded unchanged.
     */
    public MeterSlot(
            I_2 controller,
            MeterState callback,
            AlbumColors resources,
            VisualStyle state,
            int kind )
    {
        super();
        this.kind = kind;
        this.controller = controller;
        this.callback = callback;
        this.resources = resources;
        this.state = state;
    }


    public final int kind;
    public final I_2 controller;
    public final MeterState callback;
    public final AlbumColors resources;
    public final VisualStyle state;
}
