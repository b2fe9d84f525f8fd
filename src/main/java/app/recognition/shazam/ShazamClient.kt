/*
 * Identifies an audio clip by preparing its samples off the main thread, posting the prepared JSON
 * payload to Shazam's tag endpoint and turning the HTTP outcome into a RecognitionResult.
 * recognize first runs SamplePreparer on the Default dispatcher. A Skipped outcome is logged and
 * returned with no network call, while a Ready outcome is posted from the IO dispatcher through
 * requestMatch. requestMatch maps every response or exception to a Posted pair of result and
 * optional wait, and recognize retries once when a wait is given.
 */
package app.recognition.shazam

import app.display.ActivityLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import app.recognition.RecognitionResult
import app.recognition.ShazamFailure
import app.recognition.ShazamHit
import app.recognition.ShazamMatch
import app.recognition.ShazamNoHit
import java.io.IOException
import java.util.Locale
import java.util.UUID

class ShazamClient(
    private val http: OkHttpClient,
    private val logger: ActivityLog,
) {
    @JvmField val fingerprinter = Fingerprinter()
    @JvmField var gainBuffer: ShortArray = ShortArray(0)

    suspend fun recognize(samples: ShortArray): RecognitionResult {
        val prepared = withContext(Dispatchers.Default) {
            // The preparer receives this client, so it can reach fingerprinter and gainBuffer,
            // which persist across calls on the same instance.
            SamplePreparer(samples, this@ShazamClient, null).invokeSuspend(Unit) as RecognitionOutcome
        }
        return when (prepared) {
            is Skipped -> {
                logger.log(prepared.log)
                prepared.result
            }
            is Ready -> withContext(Dispatchers.IO) {
                // Two fresh IDs form the tag path for each recognition. The first is upper-cased
                // with Locale.ROOT so the URL does not depend on the device locale, and the second
                // stays lower-case. The retry reuses both IDs and the user agent.
                val uuid1 = UUID.randomUUID().toString().uppercase(Locale.ROOT)
                val uuid2 = UUID.randomUUID().toString()
                val url = "https://amp.shazam.com/discovery/v5/en/US/android/-/tag/$uuid1/$uuid2?sync=true&webv3=true&sampling=true&connected=&shazamapiversion=v3&sharehub=true&video=v3"
                val ua = USER_AGENTS.random()
                logger.log("Sending to Shazam, ${prepared.peakCount} peaks, ${prepared.sampleMs}ms, gain ${prepared.gainLabel}x")
                // Only a Ready outcome reaches here, carrying the payload, the peak count and the
                // clip length that the match result keeps.
                val attempt = requestMatch(url, ua, prepared.payload, prepared.peakCount, prepared.clipSamples)
                if (attempt.retryAfterSeconds == null) {
                    attempt.result
                } else {
                    // A single retry with the same URL and user agent after the suggested wait.
                    logger.log("Shazam HTTP retry; waiting ${attempt.retryAfterSeconds}s")
                    // The wait is already clamped to 1 to 20 seconds, so the pause is at most
                    // 20000 ms. The second attempt's result is returned even if it also asks for a
                    // wait.
                    delay(attempt.retryAfterSeconds * 1000L)
                    requestMatch(url, ua, prepared.payload, prepared.peakCount, prepared.clipSamples).result
                }
            }
            else -> error("Unknown outcome $prepared")
        }
    }

    private fun requestMatch(
        url: String,
        userAgent: String,
        payload: String,
        peakCount: Int,
        clipSamples: Int,
    ): Posted {
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", userAgent)
            .header("Content-Language", "en_US")
            .method("POST", payload.toRequestBody(JSON_MEDIA_TYPE))
            .build()

        return try {
            http.newCall(request).execute().use { response ->
                val raw = response.body?.string().orEmpty()
                // 429 and 5xx are retryable; Retry-After is clamped to 1..20 seconds.
                if (response.code == 429 || response.code in 500..599) {
                    // Only a whole-second Retry-After is read. For example, "60" becomes 20, "0"
                    // becomes 1, and a missing or non-numeric value such as an HTTP date falls
                    // back to 2.
                    val waitSeconds = response.header("Retry-After")?.toLongOrNull()?.coerceIn(1L, 20L) ?: 2L
                    // Whitespace runs collapse to one space and the text is cut to 80 characters.
                    // A 502 body of "Bad\n  gateway" gives "HTTP 502 Bad gateway", and an empty
                    // body gives just "HTTP 502".
                    val snippet = raw.replace(Regex("\\s+"), " ").take(80)
                    val message = "HTTP ${response.code}${if (snippet.isBlank()) "" else " $snippet"}"
                    logger.log("Shazam $message")
                    return Posted(
                        ShazamFailure(message),
                        waitSeconds,
                    )
                }
                // Other non-2xx codes are final failures with no wait, so no retry follows.
                if (!response.isSuccessful) {
                    val snippet = raw.replace(Regex("\\s+"), " ").take(80)
                    val message = "HTTP ${response.code}${if (snippet.isBlank()) "" else " $snippet"}"
                    logger.log("Shazam $message")
                    return Posted(ShazamFailure(message), null)
                }

                val track = try {
                    // A return inside this inline use block leaves requestMatch directly, and use
                    // still closes the response.
                    SongMatchParser.parseTrack(raw)
                } catch (error: Exception) {
                    val message = "Parse failure: ${error.message ?: error.javaClass.simpleName}"
                    logger.log(message)
                    return Posted(ShazamFailure(message), null)
                }

                // A null track means the body parsed but held no match, so it is reported as NoHit
                // rather than as a failure.
                if (track == null) {
                    logger.log("Shazam HTTP 200 with no hit")
                    return Posted(ShazamNoHit("Shazam HTTP 200 with no hit ($peakCount peaks)"), null)
                }

                // The offset is shown with one decimal, so 12.34 is logged as 12.3.
                logger.log("Matched ${track.title} — ${track.artist} @ ${String.format("%.1f", track.offsetSeconds)}s")
                Posted(
                    ShazamHit(
                        ShazamMatch(
                            title = track.title,
                            artist = track.artist,
                            album = track.album,
                            coverUrl = track.coverUrl,
                            offsetSeconds = track.offsetSeconds,
                            clipSamples = clipSamples,
                        ),
                    ),
                    null,
                )
            }
        } catch (error: IOException) {
            // Connection errors and timeouts end here as a failure without a wait, so recognize
            // does not retry them.
            val message = "Network: ${error.message ?: error.javaClass.simpleName}"
            logger.log(message)
            Posted(ShazamFailure(message), null)
        } catch (error: Exception) {
            val message = error.message ?: error.javaClass.simpleName
            logger.log("Shazam error: $message")
            Posted(ShazamFailure(message), null)
        }
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        private val USER_AGENTS = arrayOf(
            "Dalvik/2.1.0 (Linux; U; Android 15; Pixel Tablet Build/AP4A.250105.002)",
            "Dalvik/2.1.0 (Linux; U; Android 14; Pixel Tablet Build/UQ1A.240205.002)",
            "Dalvik/2.1.0 (Linux; U; Android 6.0.1; SM-G920F Build/MMB29K)",
            "Dalvik/2.1.0 (Linux; U; Android 5.0; SM-G900F Build/LRX21T)",
            "Dalvik/2.1.0 (Linux; U; Android 6.0.1; SM-G930F Build/MMB29K)",
        )
    }
}
