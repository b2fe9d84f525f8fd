package app.display;

import java.util.Comparator;
import java.util.Locale;

import kotlin.collections.IndexedValue;
import kotlin.comparisons.ComparisonsKt;

/** Comparator whose [kind] selects the ordering; [operand] is the primary comparator or a query. */
public final class OrderingComparator implements Comparator {
    public final int kind;
    public final Object operand;

    /**
     * kind fixes both the type of operand and the element type, and a mismatch fails with
     * ClassCastException at compare time.
     */
    public OrderingComparator(int kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            // Releases whose album matches the query come first.
            case 0 -> {
                CollectedRelease rb = (CollectedRelease) ((IndexedValue) b).getValue();
                String query = (String) operand;
                CollectedRelease ra = (CollectedRelease) ((IndexedValue) a).getValue();
                // Arguments are passed b first, so a release whose album matches sorts ahead. An
                // empty query gives both sides 0, so neither is preferred.
                return ComparisonsKt.compareValues(
                        query.length() > 0 && TitleMatcher.titlesMatch(query, rb.album) ? 1 : 0,
                        query.length() > 0 && TitleMatcher.titlesMatch(query, ra.album) ? 1 : 0);
            }
            case 1 -> {
                int r = ((Comparator) operand).compare(a, b);
                if (r != 0) return r;
                // Locale.ROOT keeps the lowercase tiebreak independent of the default locale.
                String la = ((ShelfRecord) a).artist.toLowerCase(java.util.Locale.ROOT);
                String lb = ((ShelfRecord) b).artist.toLowerCase(java.util.Locale.ROOT);
                return ComparisonsKt.compareValues(la, lb);
            }
            case 2 -> {
                // Kind 2 nests another OrderingComparator, so its whole chain runs before
                // the name or id tiebreak here.
                int primary = ((OrderingComparator) operand).compare(a, b);
                if (primary != 0) return primary;
                String aName = ((ShelfRecord) a).album.toLowerCase(java.util.Locale.ROOT);
                String bName = ((ShelfRecord) b).album.toLowerCase(java.util.Locale.ROOT);
                return ComparisonsKt.compareValues(aName, bName);
            }
            // Ties are broken newest first.
            case 3 -> {
                int primary = ((Comparator) operand).compare(a, b);
                if (primary != 0) return primary;
                return ComparisonsKt.compareValues(((PlayedRecord) b).needleMs, ((PlayedRecord) a).needleMs);
            }
            // Any kind other than 0 to 3 lands here and treats the elements as WiimDevice.
            default -> {
                int primary = ((Comparator) operand).compare(a, b);
                if (primary != 0) return primary;
                String aName = ((app.discovery.WiimDevice) a).name.toLowerCase(java.util.Locale.ROOT);
                String bName = ((app.discovery.WiimDevice) b).name.toLowerCase(java.util.Locale.ROOT);
                return ComparisonsKt.compareValues(aName, bName);
            }
        }
    }
}
