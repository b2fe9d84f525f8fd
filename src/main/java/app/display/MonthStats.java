/*
 * Immutable monthly listening summary: a month label, total needle time in milliseconds, a session
 * count, and two lists, mostPlayed and neglected. It compares and hashes by value over all five
 * fields.
 */
package app.display;

import helpers.HashBuilder;
import java.util.List;
import motion.IntHashing;
import kotlin.jvm.internal.Intrinsics;

public final class MonthStats {
    public final String monthLabel;
    public final long totalNeedleMs;
    public final int sessionCount;
    public final List mostPlayed;
    public final List neglected;

    public MonthStats(String monthLabel, long totalNeedleMs, int sessionCount, List mostPlayed, List neglected) {
        // Only monthLabel is checked for null; both lists are stored without a check.
        Intrinsics.checkNotNullParameter(monthLabel, "monthLabel");
        this.monthLabel = monthLabel;
        this.totalNeedleMs = totalNeedleMs;
        this.sessionCount = sessionCount;
        this.mostPlayed = mostPlayed;
        this.neglected = neglected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthStats)) {
            return false;
        }
        MonthStats monthStats = (MonthStats) other;
        // The long and the int are compared with !=, and the label and both lists go through
        // null-aware areEqual.
        if (!Intrinsics.areEqual(this.monthLabel, monthStats.monthLabel) || this.totalNeedleMs != monthStats.totalNeedleMs || this.sessionCount != monthStats.sessionCount || !Intrinsics.areEqual(this.mostPlayed, monthStats.mostPlayed) || !Intrinsics.areEqual(this.neglected, monthStats.neglected)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The label hash, totalNeedleMs and sessionCount are chained through HashBuilder.hashLong
        // and IntHashing.hashInt, each given the running value and multiplier 31. The mostPlayed
        // and neglected hashes are then added in order.
        return this.neglected.hashCode() + ((this.mostPlayed.hashCode() + IntHashing.hashInt(this.sessionCount, HashBuilder.hashLong(this.totalNeedleMs, this.monthLabel.hashCode() * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        return "MonthStats(monthLabel=" + this.monthLabel + ", totalNeedleMs=" + this.totalNeedleMs + ", sessionCount=" + this.sessionCount + ", mostPlayed=" + this.mostPlayed + ", neglected=" + this.neglected + ")";
    }
}
