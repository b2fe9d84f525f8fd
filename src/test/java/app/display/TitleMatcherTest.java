/*
 * Checks the title rules in TitleMatcher: normalizeTitle drops a leading article, bracketed
 * edition notes and a "feat." part; titlesMatch tolerates an added "- Remastered" and a one-letter
 * difference; and trackKey ignores the artist's case and an edition suffix.
 */
package app.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleMatcherTest {
    @Test
    public void normalizedTitlesMatchAcrossEditionsAndSmallTypos() {
        assertEquals("wall", TitleMatcher.normalizeTitle("The Wall (2011 Remaster)"));
        assertEquals("song", TitleMatcher.normalizeTitle("Song feat. Someone"));
        assertTrue(TitleMatcher.titlesMatch("comfortably numb", "Comfortably Numb - Remastered"));
        assertTrue(TitleMatcher.titlesMatch("shine on you crazy diamond", "Shine On You Crazy Diamonds"));
        assertFalse(TitleMatcher.titlesMatch("money", "Time"));
        // Empty titles never match, even each other.
        assertFalse(TitleMatcher.titlesMatch("", ""));
        // Similarity ignores case, and clearly different words score under 0.5.
        assertEquals(1.0, TitleMatcher.similarity("Money", "money"), 1e-9);
        assertTrue(TitleMatcher.similarity("Money", "Time") < 0.5);
        assertEquals(TitleMatcher.trackKey("Pink Floyd", "Time (2011 Remaster)"), TitleMatcher.trackKey("pink floyd", "Time"));
    }
}
