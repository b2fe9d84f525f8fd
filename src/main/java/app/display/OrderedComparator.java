package app.display;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Kind 0 orders lyric lines by time, kind 1 orders shelf records ascending
 * (missing keys count as 0), any other kind orders played records descending.
 */
public final class OrderedComparator implements Comparator {

    public final int kind;

    public OrderedComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Both arguments must be the record type for this kind, or the cast throws ClassCastException.
     */
    @Override
    public final int compare(Object left, Object right) {
        int result;
        switch (this.kind) {
            case 0: {
                LrcLine first = (LrcLine) left;
                LrcLine second = (LrcLine) right;
                result = ComparisonsKt.compareValues(Double.valueOf(first.timeSeconds), Double.valueOf(second.timeSeconds));
                break;
            }
            case 1: {
                ShelfRecord first = (ShelfRecord) left;
                ShelfRecord second = (ShelfRecord) right;
                // A missing lastPlayedEpochMs sorts together with an explicit 0.
                Long l = first.lastPlayedEpochMs;
                if (l == null) {
                    l = 0L;
                }
                Long l2 = second.lastPlayedEpochMs;
                if (l2 == null) {
                    l2 = 0L;
                }
                result = ComparisonsKt.compareValues(l, l2);
                break;
            }
            default: {
                PlayedRecord first = (PlayedRecord) left;
                PlayedRecord second = (PlayedRecord) right;
                // Passing second before first reverses the comparison, which puts the highest
                // plays first.
                result = ComparisonsKt.compareValues(second.plays, first.plays);
                break;
            }
        }
        return result;
    }
}
