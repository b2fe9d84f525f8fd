/*
 * Supplies the bodies of three single lazy-list items, each drawing one fixed line of Material 3
 * text in a colour from the captured AlbumColors. invoke receives the item scope, the composer and
 * the changed bits, and checks the scope for null. It then either skips the group or emits the
 * text chosen by kind.
 */
package app.ui6;

import ixmerio.AlbumColors;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import app.modifier.Modifier;
import androidx.compose.material3.TextKt;
import app.ui2.AppUtils;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Section headers of the notes list and its empty-state row.
 */
///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class HeaderItemLambda implements Function3
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object scopeArg, Object composerArg, Object changedArg )
    {
        // Kinds 0, 1 and other match the credits header, the lyrics header and the empty-state row
        // used by NotesListContent.
        switch (kind) {
        case 0: {
            LazyItemScope lazyItemScope = (LazyItemScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
            // Skipping needs bit 4 set and bit 0 clear among the 0x11 bits, plus a composer
            // already in skipping mode. For example, changed = 0x10 gives 16 and may skip, while
            // 0x11 gives 17 and always redraws.
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            else {
                // The last integer is a default mask: a set bit i leaves parameter i at its
                // default. 130930 has all 17 bits set except 0, 2, 3 and 7, so the text, the
                // colour, the size and the packed 1.4 are the only values supplied.
                TextKt.Text("CREDITS", null, colors.accent, AppUtils.packIntToLong(13), null,
                    null,null, AppUtils.packDoubleToLong(1.4), null, null,
                    0L, 0,false, 0, 0, null, null, composer,
                    12585990, 0, 130930
                );
            }
            return Unit.INSTANCE;
        }
        case 1: {
            LazyItemScope lazyItemScope = (LazyItemScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
            if ((changed & 0x11) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            else {
                // Mask 130928 also clears bit 1, compared with the CREDITS row, because this row
                // passes a modifier in the second slot.
                TextKt.Text("LYRICS", androidx.compose.foundation.layout.b_2.i(Modifier.companion, 0.0F, 12, 0.0F, 0.0F, 13), colors.accent, AppUtils.packIntToLong(13),
                    null, null, null, AppUtils.packDoubleToLong(1.4), null, null, 0L,
                    0, false, 0, 0, null, null, composer, 12586038, 0, 130928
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
                // Mask 131058 keeps bit 7 set, so the 0L in the eighth slot is ignored and that
                // parameter keeps its default, unlike in both headers.
                TextKt.Text("No notes for this record", null, colors.paper, AppUtils.packIntToLong(17), null,
                    null, null, 0L, null, null, 0L, 0,
                    false, 0,0,null, null,composer,
                    3078, 0, 131058
                );
            }
            return Unit.INSTANCE;
        }
        }
    }


    /**
     * colors is read by every branch that draws, so it must be non-null whenever an item is not
     * skipped.
     */
    public HeaderItemLambda( AlbumColors colors, int kind )
    {
        super();
        this.kind = kind;
        this.colors = colors;
    }


    public final int kind;
    public final AlbumColors colors;
}
