/*
 * Wraps one of three content composables so Compose can call it later with only a composer and
 * changed bits. The first captured object is cast to the record, message or scheme type of the
 * target. The second is cast to a modifier for kind 0 and to a content callback otherwise.
 */
package app.ui6;

import app.display.AlbumScheme;
import app.display.ShelfRecord;
import ixmerio.IxmeRioKt;
import app.compose.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.lambda.ComposeCallback;
import app.modifier.ModifierHolder;
import app.ui4.UiScreens;
import app.ui5.ScreensKt;
import app.selronix.FlipMessage;
import kotlin.Unit;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class SectionLambda implements Function2
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object composerArg, Object changedArg )
    {
        // kind 0 calls showCoverItem, kind 1 calls showFlipCard, and any other value calls
        // IxmeRio. Each target casts first and second differently, so they must be built for
        // the same kind.
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        // The changed argument is cast but never read, and each branch passes the stored flags
        // instead.
        Integer changedFlags = (Integer)changedArg;

        switch (kind) {
        case 0: {
            // OR-ing in bit 0 before updateChangedFlags forces the target to run even if its own
            // arguments look unchanged.
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            UiScreens.showCoverItem(
                (ShelfRecord)first, (ModifierHolder)second, composer, changed);
            return Unit.INSTANCE;
        }
        case 1: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            ComposeCallback content = (ComposeCallback)second;
            ScreensKt.showFlipCard(
                (FlipMessage)first, content, composer, changed);
            return Unit.INSTANCE;
        }
        default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            ComposeCallback content = (ComposeCallback)second;
            IxmeRioKt.IxmeRio(
                (AlbumScheme)first, content, composer, changed);
            return Unit.INSTANCE;
        }
        }
    }


    /**
     * The parameter order puts flags and kind before the captured objects. Callers must match it,
     * because the Object parameters accept anything.
     */
    public SectionLambda( int flags, int kind, Object first, Object second )
    {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }


    public final int kind;

    public final Object first;

    public final Object second;

    public final int flags;
}
