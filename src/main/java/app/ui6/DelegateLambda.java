/*
 * Replays one of three composables with arguments captured at construction, so Compose can call it
 * as a two-argument function. invoke casts the composer, picks the target by kind, and casts
 * title, subtitle and content to what that target takes. Kinds 0 and 1 both treat title and
 * subtitle as strings but read content as a callback or as a modifier. Any other kind reads the
 * three as settings and two one-argument functions.
 */
package app.ui6;

import app.compose.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.cache.UserSettings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.lambda.ComposeCallback;
import app.modifier.ModifierHolder;
import app.ui5.ScreensKt;
import kotlin.Unit;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class DelegateLambda implements Function2
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object composerArg, Object changedArg )
    {
        int kind = this.kind;
        Composer composer = (Composer)composerArg;
        Integer changedFlags = (Integer)changedArg;

        switch (kind) {
        case 0: {
            // getClass is called only so that a null changed value throws NullPointerException.
            // Its bits are otherwise ignored in favour of the stored flags with bit 0 set.
            changedFlags.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            ComposeCallback content = (ComposeCallback)this.content;
            ScreensKt.showListening((String)title, (String)subtitle, content, composer, changed);
            return Unit.INSTANCE;
        }
        case 1: {
            changedFlags.getClass();
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            String subtitle = (String)this.subtitle;
            Object content = this.content;
            ScreensKt.showSleeve((String)title, subtitle, (ModifierHolder)content, composer, changed);
            return Unit.INSTANCE;
        }
        default: {
            changedFlags.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
            app.ui7.ScreensKt.SpotifySection(
                (UserSettings)title, (Function1)subtitle,
                (Function1)content, composer, changed
            );
            return Unit.INSTANCE;
        }
        }
    }


    /**
     * The argument order differs from the field order. flags is reused unchanged on every invoke,
     * with bit 0 added there.
     */
    public DelegateLambda( Object title, Object subtitle, Object content, int flags, int kind )
    {
        super();
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.flags = flags;
    }


    public final int kind;

    public final Object title;

    public final Object subtitle;

    public final Object content;

    public final int flags;
}
