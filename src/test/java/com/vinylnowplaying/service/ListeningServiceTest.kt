/*
 * Drives one listening run of ListeningService under Robolectric, with the Turntable feeding a WAV
 * recording to every AudioRecord and the servers from StandInServers answering the app's outside
 * calls. The test waits for the service to match the record, time the match on its side, fetch
 * lyrics and fill the visualizer. It then makes the Turntable quiet, which has to bring the FLIP
 * phase and a closed play session row in the database. A start with ACTION_STOP ends the run.
 * setUp points OutsideHosts.SETTING at the servers and drops the cached settings store and
 * container before building a new container, and tearDown undoes the audio source, database,
 * servers and property.
 */
package com.vinylnowplaying.service

import android.Manifest
import android.content.Intent
import app.cache.SettingsDataStore
import app.discogs.CommonHelpers
import app.display.ActivePlay
import app.display.Lyrics
import app.display.PlaybackState
import app.display.SessionState
import app.ui.AppContainer
import app.ui.OutsideHosts
import com.vinylnowplaying.VinylApp
import com.vinylnowplaying.standin.RecognitionServer
import com.vinylnowplaying.standin.StandInServers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import kotlin.random.Random

/** One listening run through ListeningService on Robolectric's microphone, against the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class ListeningServiceTest {
    private lateinit var servers: StandInServers
    private lateinit var container: AppContainer
    /**
     * Built once per test instance; setUp hands this same object to every AudioRecord, so its read
     * position carries across records.
     */
    private val turntable = Turntable(RecognitionServer.samples("recognition/orchard-at-midnight.wav"))

    /** The microphone: the recording, then nothing until quiet is set, then a quiet groove (faint noise). */
    private class Turntable(private val music: ShortArray) : ShadowAudioRecord.AudioRecordSource {
        // Volatile because the test thread sets it while readInShortArray runs on the thread
        // reading the microphone; without it that reader might never see the change.
        @Volatile
        var quiet = false
        // Index of the next sample of music to hand out; it only grows, so the recording plays
        // once per test.
        private var at = 0
        // Seeded, so the quiet groove is the same noise on every run.
        private val noise = Random(3)

        // Copies at most sizeInShorts samples per call. For example, with 300 samples left and
        // 1024 asked, it copies 300 and returns 300, and every later call goes to the branches
        // below.
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            if (at < music.size) {
                val n = minOf(sizeInShorts, music.size - at)
                music.copyInto(audioData, offsetInShorts, at, at + n)
                at += n
                return n
            }
            if (!quiet) {
                // Reports nothing read; the 5 ms sleep keeps a reader that polls in a loop from
                // spinning.
                Thread.sleep(5)
                return 0
            }
            for (i in 0 until sizeInShorts) {
                // The upper bound is exclusive, so each sample lies between -8 and 8.
                audioData[offsetInShorts + i] = noise.nextInt(-8, 9).toShort()
            }
            return sizeInShorts
        }
    }

    @Before
    fun setUp() = runBlocking {
        servers = StandInServers.start()
        System.setProperty(OutsideHosts.SETTING, servers.hostMapping())
        SettingsDataStore.DELEGATE.instance = null
        val app = RuntimeEnvironment.getApplication() as VinylApp
        app.container = null
        container = app.createContainer()
        // Robolectric grants no runtime permissions by default, so the microphone permission is
        // granted before the service starts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        container.settingsStore.setDiscogsToken("standin-discogs-token")
        container.settingsStore.setDiscogsUsername("crate_digger")
        // A threshold of 5 seconds keeps the wait for FLIP well inside waitFor's 60-second limit.
        container.settingsStore.setSilenceSeconds(5)
        // The collection counts as freshly synced, so the start does not sync it.
        container.settingsStore.setLastCollectionSync(System.currentTimeMillis())
        ShadowAudioRecord.setSourceProvider { turntable }
    }

    @After
    fun tearDown() {
        // Clearing the source stops this Turntable from feeding AudioRecords in later tests.
        ShadowAudioRecord.clearSource()
        container.database.close()
        servers.close()
        System.clearProperty(OutsideHosts.SETTING)
    }

    /**
     * A plain cast, so a state that is not a SessionState fails with ClassCastException rather
     * than a readable assertion.
     */
    private fun session() = container.playbackState.stateFlow.value as SessionState

    /**
     * Polls value every 20 ms for up to 60 s and returns its first non-null result. On timeout,
     * the failure message carries the session state at that moment.
     */
    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val until = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < until) {
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("no $what; state ${session()}")
        // Assert.fail is void to Kotlin, so this throw, never reached, gives the function an
        // ending instead of a T.
        throw AssertionError()
    }

    @Test
    fun recordIsFoundOnItsSideTimedAndFlippedWithItsNeedleTimeKept() {
        // startCommand(0, 1) passes flags 0 and start id 1; the returned controller is kept to
        // deliver the stop at the end.
        val service = Robolectric.buildService(ListeningService::class.java, Intent()).create().startCommand(0, 1)

        val play: ActivePlay = waitFor("play") { session().play }
        assertEquals(PlaybackState.PLAYING, session().phase)
        assertEquals(100101L, play.discogsId)
        assertEquals("Orchard at Midnight", play.title)
        assertEquals("A", play.side)
        assertEquals(2, play.trackIndexOnSide)
        assertEquals("Glass Harbour", play.nextTrackTitle)
        // A1 runs 3:42; the six-second clip began at the start of A2. Side A is 976 s long.
        assertEquals(228.0, play.elapsedOnSideAtMatchSeconds!!, 1.5)
        assertEquals(976.0, play.sideDurationSeconds!!, 0.01)
        // 260 s after the match, the needle is near 228 + 260 = 488 s into side A. The clock is
        // expected to be on the next track, with about 976 − 488 = 488 s left.
        val later = CommonHelpers.computeSideClock(play, play.matchedAtEpochMs + 260_000)
        assertEquals("Glass Harbour", later.title)
        assertEquals(976.0 - 228.0 - 260.0, later.remainingOnSide!!, 1.5)

        // The cast to Lyrics? lets waitFor keep polling while the value is null.
        val lyrics: Lyrics = waitFor("lyrics") { container.playbackState.lyrics.value as Lyrics? }
        assertTrue((lyrics.lines as List<*>).isNotEmpty())
        assertEquals(28, session().hud.spectrum.size)
        assertTrue(session().levels.isNotEmpty())

        // The needleMs >= 300 check below rests on this pause of play before the groove goes
        // quiet.
        Thread.sleep(300)
        turntable.quiet = true
        waitFor("flip") { session().takeIf { it.phase == PlaybackState.FLIP } }
        assertEquals("Side A has run out.", session().statusLine)
        assertEquals("Flip me", session().hud.stageLabel)
        // runBlocking sits inside the lambda because waitFor takes a plain function. Each poll
        // reads the recent sessions once and keeps the first one that has an end time.
        val row = waitFor("closed session") {
            runBlocking { container.database.playSessionDao().observeRecent().first() }.firstOrNull { it.endedAtEpochMs != null }
        }
        assertEquals(100101L, row.discogsId)
        assertEquals("A", row.side)
        assertTrue("needle time ${row.needleMs}", row.needleMs >= 300)

        // A second start, with ACTION_STOP and start id 2. The phase is checked at once, with no
        // wait, so the stop must take effect within this call.
        service.withIntent(Intent().setAction(ListeningService.ACTION_STOP)).startCommand(0, 2)
        assertEquals(PlaybackState.STOPPED, session().phase)
    }
}
