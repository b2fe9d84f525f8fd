/*
 * Composes NowPlayingPanel for one fixed CountdownMessage and checks the texts and colours it
 * draws. The track list, the ActivePlay and the lyrics are built once. show() wraps them in a
 * stage whose clock is 10 s after the match and gives the panel a meter that draws nothing.
 * ComposeHost's texts() come in drawing order, so a track's length is the entry right after its
 * title.
 */
package app.ui7

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeHost
import app.display.ActivePlay
import app.display.Credit
import app.display.ListenHud
import app.display.LrcLine
import app.display.Lyrics
import app.display.PlayMode
import app.display.ReleaseTrack
import app.display.TitleMatcher
import app.selronix.CountdownMessage
import ixmerio.AlbumColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The now-playing screen for one moment of a play: 40 s into the second track of side A. */
@RunWith(RobolectricTestRunner::class)
class NowPlayingPanelTest {
    /**
     * Any fixed instant works here: every expected time depends only on the 10 s gap between this
     * and the stage's clock.
     */
    private val matchedAt = 1_700_000_000_000L

    /**
     * Builds a track in which everything but position, title, length, side, index and credits is
     * fixed to the same values.
     */
    private fun track(position: String, title: String, seconds: Int, side: String, index: Int, credits: List<Credit> = emptyList()) =
        ReleaseTrack(position, title, seconds, side, index, null, true, null, credits)

    /**
     * Five tracks over three sides. A holds three tracks, so "Second Song" is track 2 of 3 and
     * "Closer" follows it.
     */
    private val tracks = listOf(
        track("A1", "Opening", 120, "A", 1),
        track("A2", "Second Song", 200, "A", 2, listOf(Credit("Jane Roe", "Bass"), Credit("Jane Roe, Al Doe", "bass"))),
        track("A3", "Closer", 100, "A", 3),
        track("B1", "Flip Side", 180, "B", 1),
        track("C1", "Other Disc", 150, "C", 1),
    )

    // Matched 30 s into "Second Song"; the screen is drawn 10 s later.
    private val play = ActivePlay(
        "Second Song", "The Band", "Long Player", null, "A", "A2", 2, 3, matchedAt, 30.0, null, null, null,
        "Closer", "A3", PlayMode.COUNTDOWN, emptyList<Any>(), 200, null, TitleMatcher.trackKey("The Band", "Second Song"),
        true, 42L, tracks, 0L, 0.0, null, listOf(Credit("Sam Poe", "Producer")),
    )

    private val lyrics = Lyrics(
        listOf(LrcLine(0.0, "first line"), LrcLine(35.0, "second line"), LrcLine(60.0, "third line")), null,
    )

    private fun show(): ComposeHost {
        // 160 s left in "Second Song" and 100 s of "Closer": 260 s left on the side.
        val stage = CountdownMessage(play, matchedAt + 10_000, null, "Listening", ListenHud(), 260.0)
        // The meter slot gets a lambda that ignores its arguments and returns Unit, so no meter
        // appears in the composed tree.
        val noMeter: (Any?, Any?, Any?) -> Any? = { _, _, _ -> kotlin.Unit }
        val meter = ComposableLambdaImpl(1, true, noMeter)
        val host = ComposeHost(RuntimeEnvironment.getApplication())
        host.setContent { c: Any?, _: Any? ->
            ScreensKt.NowPlayingPanel(stage, meter, "Now spinning", lyrics, c as Composer, 0)
            kotlin.Unit
        }
        return host
    }

    @Test
    fun showsTheRecordTheSideCountdownAndTheTrackList() {
        val host = show()
        val texts = host.texts()
        val screen = host.dump()
        assertTrue(screen, texts.contains("Long Player"))
        assertTrue(screen, texts.contains("The Band"))
        assertTrue(screen, texts.contains("SIDE A"))
        // The side's countdown, and the current track counting down its own 160 s.
        assertTrue(screen, texts.contains("4:20"))
        val current = texts.indexOf("Second Song")
        assertTrue(screen, current >= 0)
        assertEquals("2:40", texts[current + 1])
        // Side B is on the same disc and listed; side C is on the next disc and is not.
        assertTrue(screen, texts.containsAll(listOf("Opening", "Closer", "Flip Side")))
        // Sides A and B share a disc and C starts the next one, so "Other Disc" is left out of the
        // list.
        assertFalse(screen, texts.contains("Other Disc"))
        // A track other than the current one shows its full length, so 120 s shows as 2:00.
        assertEquals("2:00", texts[texts.indexOf("Opening") + 1])
    }

    @Test
    fun notesShowTheCreditsAndTheCurrentLyricLine() {
        val host = show()
        // The credits and lyrics appear only after switching to the NOTES view.
        host.tap("NOTES")
        val texts = host.texts()
        val screen = host.dump()
        // Track and release credits, one line per role, names de-duplicated.
        assertTrue(screen, texts.any { it.contains("Jane Roe, Al Doe") && it.contains("Bass") })
        assertTrue(screen, texts.any { it.contains("Sam Poe") && it.contains("Producer") })
        // 40 s into the track, the line timed at 35 s is the current one.
        val colors = AlbumColors.DEFAULT
        // At 40 s, the current line is the last one timed at or before that point. That is the 35
        // s line, not the 0 s one, and the 60 s line is still ahead. Only the current line takes
        // the accent colour, and the others stay dim.
        assertEquals(colors.accent, host.find("second line")!!.props["color"])
        assertEquals(colors.paperDim, host.find("third line")!!.props["color"])
        assertEquals(colors.paperDim, host.find("first line")!!.props["color"])
    }
}
