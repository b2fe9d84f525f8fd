package app.ui6;

import java.util.List;

import app.display.Lyrics;
import app.compose.Composer;
import app.compose.ComposeUtils;
import app.fn.Lambda2;
import app.modifier.ModifierHolder;
import app.ui5.ScreensKt;
import kotlin.Unit;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class StageSpectrumRestart implements Lambda2
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object mRadiate, Object state )
    {
        // The Integer argument is unboxed but unused. The field named state is a VisualStyle, not
        // this argument.
        Composer composer = (Composer)mRadiate;
        ((Integer)state).intValue();
        // The low bit is set on the captured flags before they are passed on.
        int changed = ComposeUtils.updateChangedFlags(flags | 1);
        // All seven captured values are forwarded in constructor order, so reordering either side
        // swaps arguments silently.
        ScreensKt.showStageSpectrum(
            source, controller, this.state, items, session,
            lyrics, modifier, composer, changed
        );
        return Unit.INSTANCE;
    }


    /**
     * Holds every argument showStageSpectrum needs, so the call can be replayed during
     * recomposition.
     */
    public StageSpectrumRestart(
            app.selronix.StageState source,
            a3.I_2 controller,
            app.display.VisualStyle state,
            List items,
            app.display.ShelfRecord session,
            Lyrics lyrics,
            ModifierHolder modifier,
            int flags )
    {
        super();
        this.source = source;
        this.controller = controller;
        this.state = state;
        this.items = items;
        this.session = session;
        this.lyrics = lyrics;
        this.modifier = modifier;
        this.flags = flags;
    }


    public final app.selronix.StageState source;

    public final a3.I_2 controller;

    public final app.display.VisualStyle state;

    public final List items;

    public final app.display.ShelfRecord session;

    public final Lyrics lyrics;

    public final ModifierHolder modifier;

    public final int flags;
}
