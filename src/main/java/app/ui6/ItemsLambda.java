package app.ui6;

import java.util.ArrayList;
import java.util.List;

import ixmerio.AlbumColors;
import app.display.CreditLine;
import app.display.SideBlock;
import app.display.SideLine;
import app.compose.Composer;
import app.fn.Lambda4;
import app.tablet.session.Text;
import app.ui4.LazyItemScope;
import app.ui7.ScreensKt;
import app.ui2.AppUtils;
import app.strings.StringUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class ItemsLambda extends Lambda<Object> implements Lambda4
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object receiver, Object index, Object composer, Object itemCount )
    {
        // kind 0 renders SideLine rows and expects resources to be a SideBlock. Other kinds render
        // CreditLine rows and expect AlbumColors.
        switch (kind) {
        case 0: {
            LazyItemScope lazyItemScope = (LazyItemScope)receiver;
            int i = ((Number)index).intValue();
            Composer composer2 = (Composer)composer;
            int changed = ((Number)itemCount).intValue();
            // If the caller left the scope bits unset, this records whether the scope changed (4)
            // or not (2).
            if ((changed & 6) == 0) {
                changed |= composer2.changed(lazyItemScope) ? 4 : 2;
            }
            // The index bits are filled the same way (32 or 16). The row is skipped only when the
            // masked result is 146 and skipping is allowed.
            if ((((changed & 0x30) == 0 ? changed | (composer2.changed(i) ? 32 : 16) : changed) & 0x93) == 146 && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
            }
            else {
                // The index must be below items.size(), which is the interval size the list was
                // built with.
                SideLine track = (SideLine)((List)items).get(i);
                // Each row sits in a replaceable group with a fixed key, closed by endGroup(false)
                // after it.
                composer2.startReplaceableGroup(714493696);
                // Rows are enabled only when their side is not the active one.
                ScreensKt.TrackRow(track, !((SideBlock)resources).current, composer2, 0);
                composer2.endGroup(false);
            }
            return Unit.INSTANCE;
        }
        default: {
            LazyItemScope lazyItemScope = (LazyItemScope)receiver;
            int i = ((Number)index).intValue();
            Composer composer2 = (Composer)composer;
            int $this_items = ((Number)itemCount).intValue();
            if (($this_items & 6) == 0) {
                $this_items |= composer2.changed(lazyItemScope) ? 4 : 2;
            }
            if ((((($this_items & 0x30) == 0 ? $this_items | (composer2.changed(i) ? 32 : 16) : $this_items) & 0x93) == 146) && composer2.getSkipping()) {
                composer2.skipToGroupEnd();
            }
            else {
                CreditLine credit = (CreditLine)((ArrayList)items).get(i);
                composer2.startReplaceableGroup(465882351);
                String label = credit.roles;
                // A blank role leaves only the name. Roles "bass" give the name, then "  ·  bass".
                String string = (!StringUtils.isBlankText(label))
                    ? credit.name + "  ·  " + label : credit.name;
                Text.Text(
                    string,
                    null,
                    ((AlbumColors)resources).paper,
                    AppUtils.packIntToLong(17),
                    null, null, null, 0L, null, null, 0L,
                    0,false, 0,0, null,null,
                    composer2, 3072, 0, 131058
                );
                composer2.endGroup(false);
            }
            return Unit.INSTANCE;
        }
        }
    }


    public ItemsLambda( List items, Object resources, int kind )
    {
        // 4 is this function's arity, matching the four invoke arguments.
        super(4);
        this.kind = kind;
        this.items = items;
        this.resources = resources;
    }


    public final int kind;
    public final List items;
    public final Object resources;
}
