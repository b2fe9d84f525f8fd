/*
 * Holds the arguments of one HistoryScreen call so that the composition can run that call again on
 * its own when the screen's scope is invalidated.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.display.MonthStats;
import app.display.StylusReading;

/** Restart lambda of HistoryKt.HistoryScreen: replays its arguments with bit 0 of the flags set. */
public final class HistoryRestart implements Function2 {
    public final MonthStats stats;
    public final List sessions;
    public final StylusReading stylus;
    public final Modifier modifier;
    public final int changed;

    public HistoryRestart(MonthStats stats, List sessions, StylusReading stylus, Modifier modifier, int changed) {
        this.stats = stats;
        this.sessions = sessions;
        this.stylus = stylus;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Setting bit 0 makes the masked flags in HistoryScreen differ from 1170, so the rerun
        // always recomposes instead of skipping. updateChangedFlags adjusts the caller's flags
        // first.
        HistoryKt.HistoryScreen(this.stats, this.sessions, this.stylus, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
