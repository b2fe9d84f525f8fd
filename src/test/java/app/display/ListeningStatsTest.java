/*
 * Feeds ListeningStats.buildSummary five sessions and a three-record shelf, all relative to a
 * fixed NOW, and checks the month totals, the ranking of most-played albums and the order of the
 * neglected records. The time zone and locale are fixed first, so the month boundary and the month
 * label come out the same on every machine.
 */
package app.display;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class ListeningStatsTest {
    private static final long NOW = 1_781_000_000_000L; // 2026-06-09 UTC
    private static final long DAY = 86_400_000L;

    private static PlaySessionRow session(Long id, String album, long startedAt, long needleMs) {
        // The session's end is its start plus its needle time, and the summary takes the
        // last-played time from that end.
        return new PlaySessionRow(id, album, "Artist " + album, "A", null, startedAt, startedAt + needleMs, Collections.emptyList(), needleMs);
    }

    @Test
    public void monthlySummaryGroupsRanksAndFindsNeglectedRecords() {
        // This changes the JVM-wide defaults and does not restore them afterwards.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        List<PlaySessionRow> sessions = Arrays.asList(
                session(1L, "One", NOW - DAY, 600_000),
                session(1L, "One", NOW - 2 * DAY, 500_000),
                session(2L, "Two", NOW - DAY, 2_000_000),
                session(null, "Loose", NOW - 3 * DAY, 100_000),
                session(3L, "Old", NOW - 40 * DAY, 900_000));
        List<ShelfRecord> shelf = Arrays.asList(
                new ShelfRecord(1, "One", "Artist One", null, null),
                new ShelfRecord(3, "Old", "Artist Old", null, null),
                new ShelfRecord(4, "Never", "Artist Never", null, null));

        MonthStats stats = ListeningStats.buildSummary(sessions, shelf, NOW);

        assertEquals("June 2026", stats.monthLabel);
        // Four sessions fall in the current month; the one 40 days back is outside it. Their
        // needle times add up to 600000 + 500000 + 2000000 + 100000 = 3200000.
        assertEquals(4, stats.sessionCount);
        assertEquals(3_200_000L, stats.totalNeedleMs);
        List<PlayedRecord> top = (List<PlayedRecord>) stats.mostPlayed;
        assertEquals(3, top.size());
        assertEquals("One", top.get(0).album);
        // "One" leads with two plays; the session with a null id ("Loose") still appears in the
        // ranking.
        assertEquals(2, top.get(0).plays);
        assertEquals("Two", top.get(1).album);
        assertEquals("Loose", top.get(2).album);
        List<ShelfRecord> neglected = (List<ShelfRecord>) stats.neglected;
        // "Never", which has no sessions, comes first; the rest follow from the longest-ago last
        // play, and "One" counts as neglected although it was played this month.
        assertEquals(Arrays.asList("Never", "Old", "One"), Arrays.asList(neglected.get(0).album, neglected.get(1).album, neglected.get(2).album));
        // 40 days back plus the 900000 ms needle time, which is the end of that session.
        assertEquals(Long.valueOf(NOW - 40 * DAY + 900_000), neglected.get(1).lastPlayedEpochMs);
    }
}
