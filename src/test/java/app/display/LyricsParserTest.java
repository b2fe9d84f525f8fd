/*
 * Feeds LyricsParser.parse a synced text and a plain text to show which one it keeps. Timed lines
 * come out sorted by time, and plain text survives only when there are none.
 */
package app.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LyricsParserTest {
    @Test
    public void timedLinesAreSortedAndEachStampGetsTheText() {
        // "[00:02.123][01:00]Chorus" gives two lines with the same text. The line without a stamp
        // and "[00:05]" with no text add nothing, so three lines remain. The fraction ".50" reads
        // as 0.5 s and ".123" as 0.123 s.
        Lyrics lyrics = LyricsParser.parse("[00:10.50]Second\n[00:02.123][01:00]Chorus\nno stamp\n[00:05]\n", "plain words");
        List<LrcLine> lines = (List<LrcLine>) lyrics.lines;
        assertEquals(3, lines.size());
        assertEquals(2.123, lines.get(0).timeSeconds, 1e-9);
        assertEquals("Chorus", lines.get(0).text);
        assertEquals(10.5, lines.get(1).timeSeconds, 1e-9);
        assertEquals("Second", lines.get(1).text);
        assertEquals(60.0, lines.get(2).timeSeconds, 1e-9);
        assertEquals("Chorus", lines.get(2).text);
        assertNull("plain text is dropped when timed lines exist", lyrics.plainText);
    }

    @Test
    public void plainTextIsKeptOnlyWithoutTimedLines() {
        // Without any stamps the synced text gives no lines, and the plain text is kept with its
        // surrounding spaces trimmed.
        Lyrics lyrics = LyricsParser.parse("just words\n", "  la la  ");
        assertEquals(0, ((List<?>) lyrics.lines).size());
        assertEquals("la la", lyrics.plainText);
        // Plain text made only of spaces gives null, as does a null synced text.
        assertNull(LyricsParser.parse(null, "   ").plainText);
    }
}
