/*
 * Draws the contents of two single lazy-list items from a captured object: a caption for one side
 * of a record, or the plain lyrics text. Both kinds check the item scope for null. They skip when
 * changed holds 0x10 without bit 0 and the composer is skipping. Otherwise they cast content to
 * the type the kind expects.
 */
package app.ui6;

import ixmerio.AlbumColors;
import app.display.SideBlock;
import app.display.Lyrics;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import app.modifier.Modifier;
import androidx.compose.material3.TextKt;
import app.ui2.AppUtils;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class ItemLambda implements Function3
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object scopeArg, Object composerArg, Object changedArg )
    {
        switch (kind) {
        case 0: {
            LazyItemScope lazyItemScope = (LazyItemScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            else {
                SideBlock sideBlock = (SideBlock)content;
                Number number = sideBlock.durationSeconds;
                // A null duration drops the suffix. Otherwise the formatSeconds result is framed
                // by spaces and a middle dot.
                String string = number != null
                    ? "   ·   " + app.ui7.ScreensKt.formatSeconds(number.intValue()) : null;
                String dur = string == null ? "" : string;
                String sideLabel = sideBlock.side;
                // Worked cases: side "A" with no duration gives "SIDE A". No side with a duration
                // gives "THIS RECORD" followed by the dot and the formatted time.
                String caption = (sideLabel != null ? "SIDE " + sideLabel : "THIS RECORD") + dur;
                // Only the current side is drawn in the accent colour, and other sides use
                // paperMute. Mask 130928 marks the text, modifier, colour, size and eighth
                // argument as supplied.
                TextKt.Text(
                    caption,
                    androidx.compose.foundation.layout.b_2.i(Modifier.companion, 0.0F, 10, 0.0F, 4, 5),
                    sideBlock.current ? colors.accent : colors.paperMute,
                    AppUtils.packIntToLong(14),
                    null, null,null, AppUtils.packDoubleToLong(1.2),
                    null, null, 0L, 0,false, 0, 0, null,
                    null, composer, 12586032, 0, 130928
                );
            }
            return Unit.INSTANCE;
        }
        default: {
            LazyItemScope lazyItemScope = (LazyItemScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            else {
                String string = ((Lyrics)content).plainText;
                // Missing lyrics text becomes an empty string, so the item still emits a Text
                // instead of drawing nothing.
                if (string == null) {
                    string = "";
                }
                TextKt.Text(
                    string, null, colors.paper, AppUtils.packIntToLong(17), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                );
            }
            return Unit.INSTANCE;
        }
        }
    }


    /**
     * content must be a SideBlock for kind 0 and a Lyrics for any other kind. The cast happens
     * only when the item draws.
     */
    public ItemLambda( Object content, AlbumColors colors, int kind )
    {
        super();
        this.kind = kind;
        this.content = content;
        this.colors = colors;
    }


    public final int kind;
    public final AlbumColors colors;
    public final Object content;
}
