/*
 * Replays a showStageSpectrum call for the Compose runtime. invoke takes the Composer from its
 * first argument and calls showStageSpectrum again with the seven stored values. The changed value
 * comes from the stored flags, not from invoke's second argument. All fields are final and set
 * once by the constructor, so every replay draws the same inputs.
 */
package app.ui6;

import java.util.List;

import app.display.Lyrics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.modifier.ModifierHolder;
import app.ui5.ScreensKt;
import kotlin.Unit;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class StageSpectrumRestart implements Function2
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object composerArg, Object changedArg )
    {
        // The Integer argument is unboxed but unused.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The low bit is set on the captured flags before they are passed on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // All seven captured values are forwarded in constructor order, so reordering either side
        // swaps arguments silently.
        ScreensKt.showStageSpectrum(
            stage, spectrum, this.style, covers, shelf,
            lyrics, modifier, composer, changed
        );
        return Unit.INSTANCE;
    }


    /**
     * Holds every argument showStageSpectrum needs, so the call can be replayed during
     * recomposition.
     */
    public StageSpectrumRestart(
            app.selronix.StageState stage,
            a3.I_2 spectrum,
            app.display.VisualStyle style,
            List covers,
            app.display.ShelfRecord shelf,
            Lyrics lyrics,
            ModifierHolder modifier,
            int flags )
    {
        super();
        this.stage = stage;
        this.spectrum = spectrum;
        this.style = style;
        this.covers = covers;
        this.shelf = shelf;
        this.lyrics = lyrics;
        this.modifier = modifier;
        this.flags = flags;
    }


    public final app.selronix.StageState stage;

    public final a3.I_2 spectrum;

    public final app.display.VisualStyle style;

    /**
     * A raw List, forwarded unchecked; its element type is whatever showStageSpectrum accepts.
     */
    public final List covers;

    public final app.display.ShelfRecord shelf;

    public final Lyrics lyrics;

    public final ModifierHolder modifier;

    /**
     * The changed bits the replay starts from. invoke sets bit 0 only on a local copy, so this
     * field never changes between replays.
     */
    public final int flags;
}
