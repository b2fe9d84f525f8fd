/*
 * Row content for a lazy list of synced lyrics, called once per row index. It reads that row's
 * LrcLine from lyrics, compares the index with the captured selectedIndex, and draws the line's
 * text. The current line is passed 20 and the others 17 through AppUtils.packIntToLong as the font
 * size, in accent or paperDim. NotesListContent builds one instance per lyrics section and makes
 * the interval size lines.size(), which keeps every index in range.
 */
package app.ui6;

import java.util.List;

import ixmerio.AlbumColors;
import androidx.compose.runtime.Composer;
import app.display.LrcLine;
import app.display.Lyrics;
import kotlin.jvm.functions.Function4;
import androidx.compose.material3.TextKt;
import app.ui2.AppUtils;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class LyricLineItem implements Function4
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object scopeArg, Object indexArg, Object composerArg, Object changedArg )
    {
        // Renders the synced lyric line at index, highlighting the one equal to selectedIndex.
        LazyItemScope lazyItemScope = (LazyItemScope)scopeArg;
        int index = ((Number)indexArg).intValue();
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        // Only the index bits are checked here. The row is skipped when they show no change and
        // skipping is allowed.
        if ((((changed & 0x30) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed) & 0x91) == 144
            && composer.getSkipping()) {
            // Skipping needs bits 4 and 7 set and bit 0 clear after the index check. For example,
            // changed = 0x80 with an unchanged index becomes 0x90 and the row is skipped, while
            // changed = 0 becomes 16 and the row is drawn.
            composer.skipToGroupEnd();
        }
        else {
            // The index must be below lines.size(), which NotesListContent uses as the interval
            // size.
            LrcLine line = (LrcLine)((List)lyrics.lines).get(index);
            // the current line is drawn larger and in the accent colour
            boolean isCurrent = index == selectedIndex;
            // selectedIndex is fixed at construction, so a new current line needs a new instance.
            // An index outside lines highlights nothing.
            TextKt.Text(
                line.text, null,
                isCurrent ? colors.accent : colors.paperDim,
                AppUtils.packIntToLong(isCurrent ? 20 : 17), null, null,null,
                0L, null, null, 0L,0, false, 0, 0, null,
                null, composer, 0, 0, 131058
            );
        }
        return Unit.INSTANCE;
    }


    /**
     * All three values are captured once, so a different lyrics, selectedIndex or colors is seen
     * only through a new instance; NotesListContent creates one on every invoke.
     */
    public LyricLineItem( Lyrics lyrics, int selectedIndex, AlbumColors colors )
    {
        super();
        this.lyrics = lyrics;
        this.selectedIndex = selectedIndex;
        this.colors = colors;
    }


    public final Lyrics lyrics;

    public final int selectedIndex;

    /**
     * Only accent, for the current line, and paperDim, for every other line, are read from colors.
     */
    public final AlbumColors colors;
}
