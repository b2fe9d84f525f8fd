/*
 * Checks how TrackParser turns raw Discogs tracklist rows into ReleaseTrack values and how it
 * splits a position into side and number. buildTracks drops heading rows, carries the side forward
 * to rows that have no position, numbers tracks within each side and parses durations.
 */
package app.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackParserTest {
    private static RawDiscogsTrack raw(String type, String position, String title, String duration) {
        return new RawDiscogsTrack(type, position, title, duration, null, Collections.emptyList());
    }

    @Test
    public void sidesHeadingsAndDurations() {
        ArrayList<RawDiscogsTrack> raws = new ArrayList<>();
        raws.add(raw("heading", "", "Side One", ""));
        raws.add(raw("track", "A1", "Opener", "4:05"));
        raws.add(raw("track", "A2", "Long One", "1:02:03"));
        raws.add(raw("", "", "Untagged", "95"));
        raws.add(raw("index", "B1", "Suite", "0:00"));
        raws.add(raw("track", "B2", "Closer", ""));
        // Six raw rows give five tracks because the heading is dropped.
        List<ReleaseTrack> tracks = TrackParser.buildTracks(raws);
        assertEquals(5, tracks.size());
        assertEquals("A", tracks.get(0).side);
        // "4:05" is 4 × 60 + 5 = 245 s, and "1:02:03" is 3600 + 120 + 3 = 3723 s.
        assertEquals(Integer.valueOf(245), tracks.get(0).durationSeconds);
        assertEquals(Integer.valueOf(3723), tracks.get(1).durationSeconds);
        assertEquals("A", tracks.get(2).side);
        // The untagged row with no position stays on side A as its third track, and its bare "95"
        // is read as seconds.
        assertEquals(3, tracks.get(2).indexOnSide);
        assertEquals(Integer.valueOf(95), tracks.get(2).durationSeconds);
        assertEquals("B", tracks.get(3).side);
        assertNull(tracks.get(3).durationSeconds);
        // An "index" row gets side B from its position, a "0:00" duration reads as null, and the
        // row is left out of timing.
        assertFalse(tracks.get(3).countsForTiming);
        // B2 is second on side B, and an empty duration is null.
        assertEquals(2, tracks.get(4).indexOnSide);
        assertNull(tracks.get(4).durationSeconds);
    }

    @Test
    public void positions() {
        // Side letters are upper-cased, so "a1" gives side "A" and number 1.
        assertEquals("A", TrackParser.parsePosition("a1").side);
        assertEquals(Integer.valueOf(1), TrackParser.parsePosition("a1").number);
        // In "2-05" the part before the dash is the side and "05" reads as 5; a bare "7" has no
        // side.
        assertEquals("2", TrackParser.parsePosition("2-05").side);
        assertEquals(Integer.valueOf(5), TrackParser.parsePosition("2-05").number);
        assertNull(TrackParser.parsePosition("7").side);
        assertEquals("C", TrackParser.parsePosition("C3a").side);
        // A trailing " (2)" is removed from the name.
        assertEquals("Artist", TrackParser.stripNumberSuffix("Artist (2)"));
    }
}
