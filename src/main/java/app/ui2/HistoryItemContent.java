/*
 * Renders the History list's items. The three-argument invoke serves the single items and switches
 * on kind, and the four-argument invoke serves the session rows by index. Both read all their data
 * from the shared HistoryListContent, so new stats, sessions or colours reach the items only
 * through a rebuilt content object.
 */
package app.ui2;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnits;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.display.ListeningStats;
import app.display.PlaySessionRow;
import app.display.StylusReading;

/**
 * Items of the History list, chosen by kind: 0 the title, 1 the monthly summary, 2 the stylus
 * hours, 3 the sessions heading (or the empty line), 4 one session (the only kind with an index).
 */
public final class HistoryItemContent implements Function3, Function4 {
    public final int kind;
    /**
     * Shared holder of the screen's data and colours; every kind reads from it.
     */
    public final HistoryListContent list;

    public HistoryItemContent(int kind, HistoryListContent list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        // When the flags report nothing changed and the composer allows skipping, the item keeps
        // what it drew last time.
        if ((((Number) obj3).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                TextKt.Text("History", null, this.list.colors.paper, TextUnits.sp(32), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058);
                break;
            case 1:
                HistoryKt.StatsSummary(this.list.stats, composer, 0);
                break;
            case 2:
                StylusReading stylus = this.list.stylus;
                TextKt.Text("Stylus", null, this.list.colors.paperDim, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058);
                StringBuilder hours = new StringBuilder(ListeningStats.formatHours(stylus.usedHours)).append(" used");
                // Hours left are shown only against rated hours, and never below zero.
                if (stylus.ratedHours != null) {
                    // For rated 500 and used 512.5 hours the difference is -12.5, so 0 is shown as
                    // left.
                    hours.append("   \u00b7   ").append(ListeningStats.formatHours(Math.max(stylus.ratedHours.doubleValue() - stylus.usedHours, 0.0d))).append(" left");
                }
                TextKt.Text(hours.toString(), null, this.list.colors.paper, TextUnits.sp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                break;
            // Kind 3 lands here, as would any other kind the switch doesn't list.
            default:
                String heading = this.list.sessions.isEmpty() ? "No sessions yet" : "Sessions";
                TextKt.Text(heading, null, this.list.colors.paperDim, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        // Same skip rule as the single items, under the index lambda's own mask.
        if ((((Number) obj4).intValue() & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // index runs from 0 to sessions.size() - 1, the count HistoryListContent registers, so get
        // stays in range.
        HistoryKt.SessionItem((PlaySessionRow) this.list.sessions.get(index), composer, 0);
        return Unit.INSTANCE;
    }
}
