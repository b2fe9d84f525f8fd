/*
 * Builds the per-index body of two lazy-list item groups: track rows for a record side, and credit
 * lines. invoke gets the item scope, the index, the composer and the changed bits, and fills in
 * the change bits the caller left unknown. It then either skips, or looks up items at that index
 * and emits its row inside a replaceable group whose key differs per kind.
 */
package app.ui6;

import java.util.ArrayList;
import java.util.List;

import ixmerio.AlbumColors;
import app.display.CreditLine;
import app.display.SideBlock;
import app.display.SideLine;
import app.compose.Composer;
import kotlin.jvm.functions.Function4;
import androidx.compose.material3.TextKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.ui7.ScreensKt;
import app.ui2.AppUtils;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class ItemsLambda extends Lambda<Object> implements Function4<Object, Object, Object, Object, Object>
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object scopeArg, Object indexArg, Object composerArg, Object changedArg )
    {
        switch (kind) {
        case 0: {
            LazyItemScope lazyItemScope = (LazyItemScope)scopeArg;
            int index = ((Number)indexArg).intValue();
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // When bits 1 and 2 are both clear, the scope's state is unknown, so the composer is
            // asked. A result of 4 records a change and 2 records none.
            if ((changed & 6) == 0) {
                changed |= composer.changed(lazyItemScope) ? 4 : 2;
            }
            // Index bits are resolved the same way, 32 for changed and 16 for same, but only
            // inside this test. Masking with 0x93 keeps bits 0, 1, 4 and 7, and 146 needs 2, 16
            // and 128 set with bit 0 clear. For example, changed 0x92 with a skipping composer
            // skips.
            if ((((changed & 0x30) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed) & 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            else {
                SideLine line = (SideLine)((List)items).get(index);
                // The endGroup below must close this group before invoke returns, or the
                // composer's group stack is left unbalanced.
                composer.startReplaceableGroup(714493696);
                // Rows of a side that is not current receive true as the second argument.
                ScreensKt.TrackRow(line, !((SideBlock)resources).current, composer, 0);
                composer.endGroup(false);
            }
            return Unit.INSTANCE;
        }
        default: {
            LazyItemScope lazyItemScope = (LazyItemScope)scopeArg;
            int index = ((Number)indexArg).intValue();
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            if ((changed & 6) == 0) {
                changed |= composer.changed(lazyItemScope) ? 4 : 2;
            }
            if (((((changed & 0x30) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed) & 0x93) == 146) && composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            else {
                // This kind requires items to be an ArrayList, not just a List, and resources to
                // be an AlbumColors.
                CreditLine credit = (CreditLine)((ArrayList)items).get(index);
                composer.startReplaceableGroup(465882351);
                String roles = credit.roles;
                // Blank roles, including whitespace only, leave the name alone. Otherwise roles
                // "bass" turn name N into "N  ·  bass".
                String text = (!StringsKt.isBlank(roles))
                    ? credit.name + "  ·  " + roles : credit.name;
                TextKt.Text(
                    text,
                    null,
                    ((AlbumColors)resources).paper,
                    AppUtils.packIntToLong(17),
                    null, null, null, 0L, null, null, 0L,
                    0,false, 0,0, null,null,
                    composer, 3072, 0, 131058
                );
                composer.endGroup(false);
            }
            return Unit.INSTANCE;
        }
        }
    }


    public ItemsLambda( List items, Object resources, int kind )
    {
        // Arity 4 tells the Kotlin Lambda base how many arguments invoke takes.
        super(4);
        this.kind = kind;
        this.items = items;
        this.resources = resources;
    }


    public final int kind;
    public final List items;
    public final Object resources;
}
