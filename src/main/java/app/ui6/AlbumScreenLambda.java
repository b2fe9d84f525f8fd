/*
 * Defers one of two screen composables until Compose calls it back with a composer and a changed
 * value, keeping every argument that call needs in final fields. The constructor captures two
 * untyped objects, a time in milliseconds, a modifier, flags and a kind. invoke then casts the
 * objects to the types the chosen target takes and passes the stored flags, not the incoming
 * value, as the changed argument.
 */
package app.ui6;

import java.util.List;

import app.display.ActivePlay;
import app.display.Lyrics;
import app.display.ShelfRecord;
import kotlin.jvm.functions.Function2;
import app.modifier.ModifierHolder;
import app.compose.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui4.UiScreens;
import app.ui7.ScreensKt;
import kotlin.Unit;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class AlbumScreenLambda implements Function2
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object composerArg, Object changedArg )
    {
        // kind selects which composable the captured arguments are forwarded to
        switch (kind) {
        // kind 0 casts first to List and second to ShelfRecord for showAmbientCovers. Any other
        // kind casts them to ActivePlay and Lyrics for NotesPanel. If the captured objects do
        // not match the kind, the cast throws ClassCastException.
        case 0: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            // Setting bit 0 before updateChangedFlags marks the call as forced, so the target does
            // not skip on its own change checks. The incoming changedArg above is only unboxed,
            // which throws if it is null, and its bits are otherwise ignored.
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            UiScreens.showAmbientCovers(
                (List)first, (ShelfRecord)second, timeMillis, modifier,
                composer, changed);
            return Unit.INSTANCE;
        }
        default: {
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            ScreensKt.NotesPanel(
                (ActivePlay)first, (Lyrics)second, timeMillis, modifier,
                composer, changed);
            return Unit.INSTANCE;
        }
        }
    }


    /**
     * Stores each argument as given, and invoke reads them without change. timeMillis and modifier
     * go to both targets in the same positions.
     */
    public AlbumScreenLambda(
            Object first,
            Object second,
            long timeMillis,
            ModifierHolder modifier,
            int flags,
            int kind )
    {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.timeMillis = timeMillis;
        this.modifier = modifier;
        this.flags = flags;
    }


    public final int kind;

    public final Object first;

    public final Object second;

    public final long timeMillis;

    public final ModifierHolder modifier;

    public final int flags;
}
