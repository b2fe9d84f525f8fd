package app.ui6;

import java.util.List;

import ixmerio.AlbumColors;
import app.compose.Composer;
import app.display.LrcLine;
import app.display.Lyrics;
import app.fn.Lambda4;
import app.tablet.session.Text;
import app.ui2.AppUtils;
import app.ui4.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class LyricLineItem implements Lambda4
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object $this$items, Object index, Object $composer, Object changed )
    {
        // Renders the synced lyric line at index, highlighting the one equal to selectedIndex.
        LazyItemScope lazyItemScope = (LazyItemScope)$this$items;
        int i = ((Number)index).intValue();
        Composer composer = (Composer)$composer;
        int changed3 = ((Number)changed).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        // Only the index bits are checked here. The row is skipped when they show no change and
        // skipping is allowed.
        if ((((changed3 & 0x30) == 0 ? changed3 | (composer.changed(i) ? 32 : 16) : changed3) & 0x91) == 144
            && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // The index must be below lines.size(), which NotesListContent uses as the interval
            // size.
            LrcLine line = (LrcLine)((List)tracks.lines).get(i);
            // the current line is drawn larger and in the accent colour
            boolean isCurrent = i == selectedIndex;
            // selectedIndex is fixed at construction, so a new current line needs a new instance.
            // An index outside lines highlights nothing.
            Text.Text(
                line.text, null,
                isCurrent ? resources.accent : resources.paperDim,
                AppUtils.packIntToLong(isCurrent ? 20 : 17), null, null,null,
                0L, null, null, 0L,0, false, 0, 0, null,
                null, composer, 0, 0, 131058
            );
        }
        return Unit.INSTANCE;
    }


    public LyricLineItem( Lyrics tracks, int selectedIndex, AlbumColors resources )
    {
        super();
        this.tracks = tracks;
        this.selectedIndex = selectedIndex;
        this.resources = resources;
    }


    public final Lyrics tracks;

    public final int selectedIndex;

    public final AlbumColors resources;
}
