/*
 * Fetches album release data from the MusicBrainz web service and cover images from the Cover Art
 * Archive, and turns them into ReleaseData. lookupAlbum resolves a release ID in one of two ways:
 * it searches releases by album and artist, or it searches a recording and takes its first linked
 * release. fetchReleaseAlbum then reads that release's tracks, durations and artist credit, and
 * calls findCoverArtUrl. enrichAlbum uses the same release search to fill missing durations and a
 * missing cover on an album that already exists. Every request passes through fetchJsonWithRetry,
 * which waits on the shared DeadlineTimer, so all calls made through one client share the same
 * pacing.
 */
package app.musicbrainz

import app.cache.DeadlineTimer
import app.cache.ReleaseData
import app.discogs.CommonHelpers
import app.display.RawDiscogsTrack
import app.display.ReleaseTrack
import app.display.TitleMatcher
import app.display.TrackParser
import java.util.regex.Pattern
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class MusicBrainzClient(
    private val httpClient: OkHttpClient,
    private val rateLimiter: DeadlineTimer,
) {
    private val jsonParser: Json = Json { ignoreUnknownKeys = true }

    suspend fun lookupAlbum(
        artist: String,
        album: String?,
        track: String,
    ): ReleaseData? {
        // A non-blank album always takes priority, and the track is searched only when the album
        // is null or blank. If both are blank, or any step finds nothing, the result is null.
        return when {
            !album.isNullOrBlank() -> {
                val releaseId = searchReleaseId(artist, album) ?: return null
                fetchReleaseAlbum(releaseId)
            }
            track.isNotBlank() -> {
                val trackId = searchRecordingId(artist, track) ?: return null
                val releaseId = findReleaseIdForRecording(trackId) ?: return null
                fetchReleaseAlbum(releaseId)
            }
            else -> null
        }
    }

    suspend fun findCoverArtUrl(releaseId: String): String? {
        // A 404, a throttled request that has run out of retries, or any status outside 2xx
        // returns null here.
        val response = fetchJsonWithRetry("https://coverartarchive.org/release/$releaseId") ?: return null
        val images =
            try {
                jsonParser
                    .decodeFromString(JsonElement.serializer(), response)
                    .jsonObject["images"] as? JsonArray
            } catch (e: Exception) {
                null
            } ?: return null
        val items =
            images.mapNotNull { item ->
                item as? JsonObject
            }
        // Front covers are preferred.
        val preferred =
            items.sortedWith(
                compareByDescending { img ->
                    val front = CommonHelpers.getString(img, "front") == "true"
                    // The sort is stable, so images stay in the archive's order within the front
                    // group and within the non-front group.
                    if (front) 1 else 0
                },
            )
        val selected = preferred.firstOrNull() ?: return null
        // The large thumbnail of the chosen image is preferred. The full image URL is the
        // fallback, and if that is blank too the result is null.
        val thumbnails = selected["thumbnails"] as? JsonObject
        val thumb = thumbnails?.let { CommonHelpers.getString(it, "large") }
        if (!thumb.isNullOrBlank()) {
            return thumb
        }
        val image = CommonHelpers.getString(selected, "image")
        return image.takeIf { it.isNotBlank() }
    }

    private suspend fun findReleaseIdForRecording(recordingId: String): String? {
        val url = buildUrl("ws/2/recording/$recordingId", "inc" to "releases", "fmt" to "json")
        val response = fetchJsonWithRetry(url) ?: return null
        // This decode is not wrapped in try, so a body that is not a JSON object throws to the
        // caller instead of returning null.
        val root =
            jsonParser
                .decodeFromString(JsonElement.serializer(), response)
                .jsonObject
        val releases = root["releases"] as? JsonArray ?: return null
        // Releases are taken in response order, and the first one with a non-blank id wins.
        return releases
            .asSequence()
            .mapNotNull { (it as? JsonObject)?.let { obj -> CommonHelpers.getString(obj, "id") } }
            .firstOrNull { it.isNotBlank() }
    }

    private suspend fun searchRecordingId(
        artist: String,
        track: String,
    ): String? {
        // Each value sits inside a quoted phrase, and escapeQuery replaces quotes and other syntax
        // characters with spaces first. For example, "AC/DC" becomes "AC DC".
        val query = "recording:\"${escapeQuery(track)}\" AND artist:\"${escapeQuery(artist)}\""
        // At most three hits are asked for, and only the first one with a non-blank id is used.
        val url = buildUrl("ws/2/recording", "query" to query, "fmt" to "json", "limit" to "3")
        val response = fetchJsonWithRetry(url) ?: return null
        val root =
            jsonParser
                .decodeFromString(JsonElement.serializer(), response)
                .jsonObject
        val recordings = root["recordings"] as? JsonArray ?: return null
        return recordings
            .asSequence()
            .mapNotNull { (it as? JsonObject)?.let { obj -> CommonHelpers.getString(obj, "id") } }
            .firstOrNull { it.isNotBlank() }
    }

    private suspend fun searchReleaseId(
        artist: String,
        album: String,
    ): String? {
        val query = "release:\"${escapeQuery(album)}\" AND artist:\"${escapeQuery(artist)}\""
        val url = buildUrl("ws/2/release", "query" to query, "fmt" to "json", "limit" to "5")
        val response = fetchJsonWithRetry(url) ?: return null
        val root =
            jsonParser
                .decodeFromString(JsonElement.serializer(), response)
                .jsonObject
        val releases = root["releases"] as? JsonArray ?: return null
        // Search score plus a bonus for title similarity.
        val scored =
            releases
                .mapNotNull { item ->
                    val obj = item as? JsonObject ?: return@mapNotNull null
                    val id = CommonHelpers.getString(obj, "id").takeIf { it.isNotBlank() } ?: return@mapNotNull null
                    val title = CommonHelpers.getString(obj, "title")
                    val score = CommonHelpers.getInt(obj, "score")
                    // The title similarity is multiplied by 20 and truncated. For example, if the
                    // similarity is 0.5, a release with score 100 totals 110, while a release with
                    // score 95 and similarity 1.0 totals 115 and wins.
                    val similarity = (TitleMatcher.similarity(title, album) * 20).toInt()
                    id to (score + similarity)
                }
        // On a tie, maxByOrNull keeps the first release in response order. An empty list gives
        // null.
        val best = scored.maxByOrNull { it.second }
        return best?.first
    }

    private suspend fun fetchReleaseAlbum(releaseId: String): ReleaseData? {
        // The artist credit comes only when asked for beside the recordings.
        val url = buildUrl("ws/2/release/$releaseId", "inc" to "recordings+artist-credits", "fmt" to "json")
        val response = fetchJsonWithRetry(url) ?: return null
        val root =
            jsonParser
                .decodeFromString(JsonElement.serializer(), response)
                .jsonObject
        // Tracks from every medium are flattened into one list, kept in medium order.
        val media = root["media"] as? JsonArray ?: return null
        val trackEntries = mutableListOf<RawDiscogsTrack>()
        val durations = mutableListOf<Int?>()
        for (medium in media.mapNotNull { it as? JsonObject }) {
            val tracks = medium["tracks"] as? JsonArray ?: continue
            for (track in tracks.mapNotNull { it as? JsonObject }) {
                var title = CommonHelpers.getString(track, "title")
                // The recording's title is the fallback. A track that still has no title is
                // skipped entirely, so it adds nothing to either trackEntries or durations, and
                // the two lists stay the same length.
                if (title.isBlank()) {
                    val recording = track["recording"] as? JsonObject
                    title = recording?.let { CommonHelpers.getString(it, "title") }.orEmpty()
                }
                if (title.isBlank()) {
                    continue
                }
                // Length is in milliseconds. A value of zero or below counts as missing, and the
                // recording's length is tried next.
                var durationMs = CommonHelpers.getLong(track, "length").takeIf { it > 0L }
                if (durationMs == null) {
                    val recording = track["recording"] as? JsonObject
                    durationMs = recording?.let { CommonHelpers.getLong(it, "length") }?.takeIf { it > 0L }
                }
                trackEntries.add(
                    RawDiscogsTrack(
                        "track",
                        // The number ("A1") keeps the side; the position only counts within a medium.
                        CommonHelpers.getString(track, "number").ifBlank { CommonHelpers.getString(track, "position") },
                        title,
                        "",
                        null,
                        emptyList<Any>(),
                    ),
                )
                // Milliseconds are rounded to whole seconds. For example, 1499 ms gives 1 s, while
                // 400 ms rounds to 0 and is stored as null.
                durations.add(durationMs?.let { (it / 1000.0).roundToInt().takeIf { seconds -> seconds > 0 } })
            }
        }
        @Suppress("UNCHECKED_CAST")
        val parsed = TrackParser.buildTracks(ArrayList(trackEntries)) as List<ReleaseTrack>
        if (parsed.isEmpty()) {
            return null
        }
        // Durations are matched to parsed tracks by index. An index past the end of durations
        // gives null.
        val tracks =
            parsed.mapIndexed { index, track ->
                ReleaseTrack.copy(track, durations.getOrNull(index), "musicbrainz", 0)
            }
        // Each credit contributes its name plus its join phrase. For example, "A" with " & "
        // followed by "B" gives "A & B". The final trim removes trailing join-phrase spaces. A
        // credit without a name is dropped together with its join phrase.
        val artistCredits = root["artist-credit"] as? JsonArray
        val artistLabel =
            artistCredits
                ?.mapNotNull { item ->
                    val credit = item as? JsonObject ?: return@mapNotNull null
                    val name = CommonHelpers.getString(credit, "name").ifBlank {
                        val artist = credit["artist"] as? JsonObject
                        artist?.let { CommonHelpers.getString(it, "name") }.orEmpty()
                    }
                    val joinPhrase = CommonHelpers.getString(credit, "joinphrase")
                    if (name.isBlank()) null else "$name$joinPhrase"
                }?.joinToString(separator = "")
                ?.trim()
                .orEmpty()
        // This is a second rate-limited request. Any failure here only leaves coverUrl null.
        val coverUrl = findCoverArtUrl(releaseId)
        val title = CommonHelpers.getString(root, "title")
        return ReleaseData(
            id = "mb:$releaseId",
            artist = artistLabel.ifBlank { "Unknown artist" },
            title = title.ifBlank { "Unknown release" },
            coverUrl = coverUrl,
            tracks = tracks,
            masterId = null,
            backCoverUrl = null,
            credits = emptyList(),
        )
    }

    suspend fun enrichAlbum(
        album: ReleaseData,
        artist: String,
        title: String,
    ): ReleaseData {
        // An empty track list never triggers a duration lookup, but a blank cover still does.
        val needsTracks = album.tracks.any { it.durationSeconds == null }
        val needsCover = album.coverUrl.isNullOrBlank()
        if (!needsTracks && !needsCover) {
            return album
        }
        // The search uses the artist and title passed in, not the fields of the album. If nothing
        // is found, the album is returned unchanged.
        val releaseId = searchReleaseId(artist, title) ?: return album
        val remote = fetchReleaseAlbum(releaseId)
        val mergedTracks =
            if (needsTracks) {
                // If fetching the remote release failed, an empty list is passed in place of
                // remote tracks.
                CommonHelpers
                    .fillDurations(album.tracks, remote?.tracks ?: emptyList(), "musicbrainz")
                    .tracks
            } else {
                album.tracks
            }
        return album.copy(
            coverUrl = album.coverUrl?.takeIf { it.isNotBlank() } ?: remote?.coverUrl,
            tracks = mergedTracks,
        )
    }

    private suspend fun fetchJsonWithRetry(url: String): String? {
        val maxRetries = 2
        var waitSeconds: Long
        var attempt = 0
        // The limiter is awaited before the first request and again after every backoff.
        rateLimiter.awaitDelay()
        while (true) {
            val response =
                withContext(Dispatchers.IO) {
                    // sendRequest blocks on network I/O, so it runs on the IO dispatcher.
                    sendRequest(url)
                }
            val code = response.first
            // Not found is final, so it returns null without retrying.
            if (code == 404) {
                return null
            }
            if (code == 429 || code == 503) {
                if (attempt >= maxRetries) {
                    return null
                }
                // Retry-After header in seconds, otherwise exponential backoff.
                val retryAfter = response.second
                // Without a numeric Retry-After header, the wait is 2 s on attempt 0 and 4 s on
                // attempt 1, and the third throttled response returns null. A date-form header
                // fails toLongOrNull and falls back to the backoff. A header of 120 is clamped to
                // 30 s.
                waitSeconds = retryAfter?.toLongOrNull() ?: (2L shl attempt)
                attempt += 1
                val clamped = waitSeconds.coerceIn(1, 30)
                delay(clamped * 1000)
                rateLimiter.awaitDelay()
                continue
            }
            // Any other status, such as 500, returns null at once without retrying.
            return response.third?.takeIf { code in 200..299 }
        }
    }

    // Status code, Retry-After header and body.
    private fun sendRequest(url: String): Triple<Int, String?, String?> = httpClient.send(url)

    private fun buildUrl(
        path: String,
        vararg params: Pair<String, String>,
    ): String {
        val builder =
            HttpUrl
                .Builder()
                .scheme("https")
                .host("musicbrainz.org")
                .addPathSegments(path)
        // Parameters are added in the order given, and OkHttp encodes each value, including the
        // quotes in the search query.
        for ((key, value) in params) {
            builder.addQueryParameter(key, value)
        }
        return builder.build().toString()
    }

    companion object {
        /**
         * Matches a double quote, plus, minus, !, parentheses, braces, brackets, ^, ~, *, ?,
         * colon, backslash and slash.
         */
        private val escapePattern: Pattern = Pattern.compile("[\"+\\-!(){}\\[\\]^~*?:\\\\/]")

        // Replaces Lucene query syntax characters with spaces.
        private fun escapeQuery(raw: String): String = escapePattern.matcher(raw).replaceAll(" ").trim()
    }
}

/** Blocking GET with the User-Agent MusicBrainz asks for: (status, Retry-After, body or null). */
fun OkHttpClient.send(url: String): Triple<Int, String?, String?> {
    // The same User-Agent header is sent on every request.
    val request = Request.Builder().url(url).header("User-Agent", "VinylNowPlaying/1.0 (vinyl-now-playing)").build()
    // use closes the response after the body is read fully into a string. The status code is
    // returned for error responses as well.
    newCall(request).execute().use { response ->
        return Triple(response.code, response.header("Retry-After"), response.body?.string())
    }
}
