/*
 * Declares the History list's items in a fixed order inside the lazy column's content block: four
 * single items, then one item per session. It holds the screen's values and colours. Every item
 * lambda is a HistoryItemContent that reads them back through this object, with a kind number
 * choosing what it draws.
 */
package app.ui2;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.display.MonthStats;
import app.display.StylusReading;
import ixmerio.AlbumColors;

/**
 * The History list's content: the title, the summary, the stylus, the sessions heading, then the
 * sessions keyed by when they started.
 */
public final class HistoryListContent implements Function1 {
    public final MonthStats stats;
    public final List sessions;
    public final StylusReading stylus;
    public final AlbumColors colors;

    public HistoryListContent(MonthStats stats, List sessions, StylusReading stylus, AlbumColors colors) {
        this.stats = stats;
        this.sessions = sessions;
        this.stylus = stylus;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope $this$LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // Fixed keys keep these four items, and their state, in place whatever happens to the
        // sessions below.
        $this$LazyColumn.item("history-title", null, ComposableLambdaKt.composableLambdaInstance(-1086393721, true, new HistoryItemContent(0, this)));
        $this$LazyColumn.item("summary", null, ComposableLambdaKt.composableLambdaInstance(-1086390544, true, new HistoryItemContent(1, this)));
        $this$LazyColumn.item("stylus", null, ComposableLambdaKt.composableLambdaInstance(-1086387318, true, new HistoryItemContent(2, this)));
        $this$LazyColumn.item("sessions-head", null, ComposableLambdaKt.composableLambdaInstance(-1086384090, true, new HistoryItemContent(3, this)));
        // Session rows are keyed through HistorySessionKey, so adding sessions keeps each existing
        // row tied to its own session rather than to its index.
        $this$LazyColumn.items(this.sessions.size(), new HistorySessionKey(this.sessions), null, ComposableLambdaKt.composableLambdaInstance(-1086379002, true, new HistoryItemContent(4, this)));
        return Unit.INSTANCE;
    }
}
