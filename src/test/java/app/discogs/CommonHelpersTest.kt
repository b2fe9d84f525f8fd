/*
 * Exercises two CommonHelpers routines on small tracklists built by track(). fillDurations copies
 * missing durations from donor tracks, matching by normalized title and then by position, and uses
 * each donor at most once. computeSideClock places a play on its side from the match time, the
 * offset at the match and the current time, then reports progress within the track and across the
 * side.
 */
package app.discogs

import app.display.ActivePlay
import app.display.PlayMode
import app.display.ReleaseTrack
import app.display.TitleMatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonHelpersTest {
    private fun track(position: String, title: String, seconds: Int?) =
        ReleaseTrack(position, title, seconds, position.take(1), 1, null, true, null, emptyList<Any>())

    @Test
    fun fillDurationsMatchesByTitleThenPositionAndUsesEachDonorOnce() {
        val tracks = listOf(
            track("A1", "Intro", null),
            track("A2", "Song Two", null),
            track("A3", "Unmatched", null),
            track("A4", "Known", 50),
            track("B1", "Intro", null),
        )
        val donors = listOf(
            track("7", "INTRO (Remastered)", 100),
            track("A2", "Totally Different Name", 200),
        )
        // Trace: A1 "Intro" takes 100 from the "INTRO (Remastered)" donor by title, and A2 takes
        // 200 by position even though the titles differ. A3 has no donor, A4 keeps its own 50, and
        // B1 "Intro" stays empty because the title donor is already spent.
        val result = CommonHelpers.fillDurations(tracks, donors, "musicbrainz")
        assertEquals(2, result.filled)
        // The two still missing are A3 and B1; A4 already had a duration, so it is neither filled
        // nor missing.
        assertEquals(2, result.stillMissing)
        assertEquals(listOf(100, 200, null, 50, null), result.tracks.map { it.durationSeconds })
        assertEquals("musicbrainz", result.tracks[0].durationSource)
        assertNull(result.tracks[3].durationSource)
        // The input list is left unchanged, so the filled values exist only in the result.
        assertNull(tracks[0].durationSeconds)
    }

    @Test
    fun sideClockFollowsThePlayAcrossTracks() {
        val artist = "The Band"
        val side = listOf(track("A1", "First", 180), track("A2", "Second", 200), track("A3", "Third", 240))
        val tracks = side + track("B1", "Other Side", 300)
        val matchedAt = 1_000_000L
        val play = ActivePlay(
            "Second", artist, "Album", null, "A", "A2", 2, 3, matchedAt, 30.0, null, null, null,
            "Third", "A3", PlayMode.COUNTDOWN, emptyList<Any>(), 200, null,
            TitleMatcher.trackKey(artist, "Second"), false, null, tracks, 0L, 0.0, null, emptyList<Any>(),
        )

        // 60 s after a match made 30 s into "Second" gives 90 s into it: 200 - 90 = 110 left in
        // the track, 180 + 90 = 270 elapsed on side A, and 110 + 240 = 350 remaining. B1 is left
        // out of the 620 s side total.
        val clock = CommonHelpers.computeSideClock(play, matchedAt + 60_000)
        assertEquals("Second", clock.title)
        assertEquals(1, clock.indexOnSide)
        assertEquals(90.0, clock.offsetSeconds, 1e-9)
        assertEquals(110.0, clock.remainingInTrack!!, 1e-9)
        assertEquals(350.0, clock.remainingOnSide!!, 1e-9)
        assertEquals(270.0, clock.elapsedOnSide!!, 1e-9)
        assertEquals(620.0, clock.sideDuration!!, 1e-9)
        assertFalse(clock.lastOnSide)
        assertEquals(TitleMatcher.trackKey(artist, "Third"), clock.nextTrackKey)

        // 200 s after the match puts the play 230 s into the 200 s "Second", which is 30 s into
        // "Third". That gives 180 + 200 + 30 = 410 elapsed and 240 - 30 = 210 remaining, with no
        // next track because "Third" is the last on the side.
        val later = CommonHelpers.computeSideClock(play, matchedAt + 200_000)
        assertEquals("Third", later.title)
        assertEquals(30.0, later.offsetSeconds, 1e-9)
        assertEquals(210.0, later.remainingOnSide!!, 1e-9)
        assertEquals(410.0, later.elapsedOnSide!!, 1e-9)
        assertTrue(later.lastOnSide)
        assertNull(later.nextTrackKey)
    }
}
