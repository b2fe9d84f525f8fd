/*
 * Replays TrackRow for the Compose runtime. invoke takes the Composer from its first argument and
 * turns the stored flags into the changed value. It then passes that value to TrackRow with the
 * stored line and enabled flag, so every replay shows the same row.
 */
package app.ui6;

import app.display.SideLine;
import kotlin.jvm.functions.Function2;
import app.compose.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui7.ScreensKt;
import kotlin.Unit;

/**
 * Replays TrackRow with the captured row and enabled flag. The Integer argument is unboxed but
 * unused.
 */
public final class TrackRowRestart implements Function2
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object composerArg, Object changedArg )
    {
        // A first argument of any other type fails here with a ClassCastException.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The low bit is set on the captured flags before they are passed to TrackRow.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ScreensKt.TrackRow(this.line, enabled, composer, changed);
        return Unit.INSTANCE;
    }


    public TrackRowRestart( SideLine line, boolean enabled, int flags )
    {
        super();
        this.line = line;
        this.enabled = enabled;
        this.flags = flags;
    }


    public final SideLine line;

    public final boolean enabled;

    /**
     * invoke changes only a local copy of these bits, so the field stays as constructed.
     */
    public final int flags;
}
