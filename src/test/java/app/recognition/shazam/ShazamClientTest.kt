/*
 * Sends 16 kHz sample clips through ShazamClient to a local RecognitionServer and checks the
 * results. setUp sets a system property that maps the amp.shazam.com host to the server's address
 * before the HTTP client is built through OutsideHosts.apply. tearDown clears the property and
 * closes the server, so each test starts with a fresh server and a zero request count.
 */
package app.recognition.shazam

import app.display.ActivityLog
import app.recognition.ShazamHit
import app.recognition.ShazamNoHit
import app.recognition.SkippedResult
import app.ui.OutsideHosts
import com.vinylnowplaying.standin.RecognitionServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.random.Random

/** Recognition of 16 kHz clips through ShazamClient against the stand-in recognition server. */
@RunWith(RobolectricTestRunner::class)
class ShazamClientTest {
    private lateinit var server: RecognitionServer
    private lateinit var client: ShazamClient

    @Before
    fun setUp() {
        server = RecognitionServer.start()
        System.setProperty(OutsideHosts.SETTING, "amp.shazam.com=" + server.hostPort())
        client = ShazamClient(OutsideHosts.apply(OkHttpClient.Builder()).build(), ActivityLog(100, 0))
    }

    @After
    fun tearDown() {
        System.clearProperty(OutsideHosts.SETTING)
        server.close()
    }

    /** seconds of a reference recording from fromSeconds on. */
    private fun clip(file: String, fromSeconds: Double, seconds: Double): ShortArray {
        // Converts seconds to a sample index at 16000 per second: 4.3 s starts at 68800, and 4.0 s
        // long is 64000 samples.
        val start = (fromSeconds * 16000).toInt()
        return RecognitionServer.samples("recognition/$file").copyOfRange(start, start + (seconds * 16000).toInt())
    }

    private fun noise(seconds: Double, amplitude: Int) =
        Random(7).let { random -> ShortArray((seconds * 16000).toInt()) { random.nextInt(-amplitude, amplitude + 1).toShort() } }

    @Test
    fun clipOfARecordingIsRecognisedWithWhereItStarts() = runBlocking {
        val hit = client.recognize(clip("orchard-at-midnight.wav", 4.3, 4.0)) as ShazamHit
        assertEquals("Orchard at Midnight", hit.match.title)
        assertEquals("The Velvet Lanterns", hit.match.artist)
        assertEquals("Midnight Orchard", hit.match.album)
        assertEquals(4.3, hit.match.offsetSeconds, 0.05)
        // clipSamples equals the 4.0 s × 16000 samples that were sent.
        assertEquals(64000, hit.match.clipSamples)
        assertEquals(hit.match, hit.candidate)

        val other = client.recognize(clip("low-tide-radio.wav", 1.25, 3.5)) as ShazamHit
        assertEquals("Low Tide Radio", other.match.title)
        assertEquals(1.25, other.match.offsetSeconds, 0.05)
    }

    @Test
    fun somethingElseGivesNoHit() = runBlocking {
        val result = client.recognize(noise(4.0, 9000))
        assertTrue(result.toString(), result is ShazamNoHit)
        // Loud noise is sent once and gives no hit, without a retry.
        assertEquals(1, server.requestCount())
    }

    @Test
    fun shortOrQuietClipIsSkippedWithoutARequest() = runBlocking {
        val short = client.recognize(clip("orchard-at-midnight.wav", 0.0, 2.5))
        assertTrue(short.toString(), short is SkippedResult)
        val quiet = client.recognize(noise(4.0, 2))
        assertTrue(quiet.toString(), quiet is SkippedResult)
        // Neither the 2.5 s clip nor the amplitude-2 noise reached the server, while 3.0 s clips
        // in the rate-limit test are sent.
        assertEquals(0, server.requestCount())
    }

    @Test
    fun tooManyRequestsIsRetriedAfterRetryAfter() = runBlocking {
        // With this limit set, the second recognition's first request is refused. The client waits
        // at least 1000 ms and retries, so three requests are made in all and the wait shows in
        // the elapsed time.
        server.setRateLimit(1, 1000L)
        assertTrue(client.recognize(clip("low-tide-radio.wav", 5.0, 3.0)) is ShazamHit)
        val startedMs = System.currentTimeMillis()
        val retried = client.recognize(clip("low-tide-radio.wav", 5.0, 3.0))
        assertTrue(retried.toString(), retried is ShazamHit)
        assertEquals(3, server.requestCount())
        assertTrue(System.currentTimeMillis() - startedMs >= 1000L)
    }
}
