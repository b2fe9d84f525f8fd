/*
 * A slot composable that receives a modifier and draws UiScreens.meterPanel with the captured
 * spectrum, meter, accent colour and style. It follows the change-flag protocol: it records
 * whether the modifier changed, skips when nothing did, and otherwise moves the modifier's flag
 * bits into meterPanel's third parameter slot. StageContent builds two of these that differ only
 * in kind.
 */
package app.ui6;

import ixmerio.AlbumColors;
import app.compose.Composer;
import kotlin.jvm.functions.Function3;
import app.display.VisualStyle;
import app.modifier.ModifierHolder;
import a3.I_2;
import app.ui4.UiScreens;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class MeterSlot implements Function3
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object modifierArg, Object composerArg, Object changedArg )
    {
        ModifierHolder barModifier = (ModifierHolder)modifierArg;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // A null modifier throws before any change tracking.
        Intrinsics.checkNotNullParameter(barModifier, "barModifier");
        // If the caller left the modifier bits unset, this records whether the modifier changed
        // (4) or not (2).
        if ((changed & 6) == 0) {
            changed |= composer.changed(barModifier) ? 4 : 2;
        }
        // Drawing is skipped when the modifier bits show no change and skipping is allowed.
        // Otherwise those bits are shifted six places into meterPanel's mask.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            // Skipping needs bits 1 and 4 set and bit 0 clear; for example, changed = 0 with an
            // unchanged modifier gives 2, and 2 & 0x13 = 2, so the panel is still drawn. When
            // drawn, changed << 6 & 0x380 moves bits 1 to 3 up to bits 7 to 9, so 4 becomes 0x100,
            // and 0x30000 is OR-ed in as a fixed value.
            composer.skipToGroupEnd();
        }
        else {
            // kind 0 passes false, every other kind passes true
            UiScreens.meterPanel(
                spectrum, meter, barModifier, colors.accent, style,
                kind != 0, composer, changed<<6 & 0x380 | 0x30000
            );
        }
        return Unit.INSTANCE;
    }


    /**
     * kind only chooses the boolean passed to meterPanel. The other fields are forwarded unchanged.
     */
    public MeterSlot(
            I_2 spectrum,
            MeterState meter,
            AlbumColors colors,
            VisualStyle style,
            int kind )
    {
        super();
        this.kind = kind;
        this.spectrum = spectrum;
        this.meter = meter;
        this.colors = colors;
        this.style = style;
    }


    public final int kind;
    public final I_2 spectrum;
    public final MeterState meter;
    /**
     * Only colors.accent is read from colors, and it is read again on every draw.
     */
    public final AlbumColors colors;
    public final VisualStyle style;
}
