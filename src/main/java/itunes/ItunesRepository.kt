package itunes

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

import app.discogs.CommonHelpers
import app.display.TitleMatcher

import app.display.ReleaseTrack

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

import app.cache.DeadlineTimer

/**
 * Talks to the iTunes Search/Lookup API (`itunes.apple.com`) and turns its
 * loosely-typed JSON into [AlbumSummary] / [ReleaseTrack] models.
 *
 * A missing body, a parse error or a missing result list yields an empty list.
 */
class ItunesRepository(
    private val client: OkHttpClient,
) {

    /**
     * Every fetchBody call waits on this one timer, so all requests made through this repository
     * share it.
     */
    private val requestDeadline = DeadlineTimer(400L)

    /**
     * Looks up the songs of an album by its iTunes collection id, or returns an
     * empty list when nothing usable comes back.
     */
    suspend fun lookupTracks(collectionId: Long): List<ReleaseTrack> {
        val url = HttpUrl.Builder()
            .scheme("https")
            .host("itunes.apple.com")
            .addPathSegment("lookup")
            .addQueryParameter("id", collectionId.toString())
            .addQueryParameter("entity", "song")
            .build()
        val body = fetchBody(url.toString()) ?: return emptyList()
        val root = try {
            // A body that parses but is not a JSON object makes jsonObject throw, which is caught
            // below and gives an empty list.
            json.decodeFromString(JsonElement.serializer(), body).jsonObject
        } catch (_: Exception) {
            return emptyList()
        }
        val results = root["results"] as? JsonArray ?: return emptyList()
        return results.mapNotNull { element ->
            val entry = element as? JsonObject ?: return@mapNotNull null
            val kind = CommonHelpers.getString(entry, "kind")
            // Entries with a blank kind are kept; any other non-song kind is dropped.
            if (!(kind.isBlank() || kind == "song")) return@mapNotNull null
            // The entry that describes the album itself, not a song, is skipped.
            if (CommonHelpers.getString(entry, "wrapperType") == "collection") return@mapNotNull null
            val title = CommonHelpers.getString(entry, "trackName")
            val durationMs = CommonHelpers.getLong(entry, "trackTimeMillis")
            // Entries without a title or a positive duration are dropped.
            if (title.isBlank() || durationMs <= 0) return@mapNotNull null
            // A non-positive track number gives an empty position and a sortTrack of 0.
            val track = CommonHelpers.getInt(entry, "trackNumber").takeIf { it > 0 }
            ReleaseTrack(
                track?.toString().orEmpty(),
                title,
                (durationMs / 1000.0).roundToInt().takeIf { it > 0 },
                null,
                track ?: 0,
                null,
                true,
                null,
                emptyList<Any>(),
            )
        }
    }

    /**
     * Waits for the request throttle, then fetches [absoluteUrl] on the IO
     * dispatcher and returns the response body, or null when it can't be read.
     */
    suspend fun fetchBody(absoluteUrl: String): String? {
        // The wait runs on the caller's dispatcher, before moving to IO.
        requestDeadline.awaitDelay()
        return withContext(Dispatchers.IO) {
            try {
                // use closes the response on every path; a non-2xx status gives null.
                client.newCall(Request.Builder().url(absoluteUrl).build()).execute().use { response ->
                    if (response.isSuccessful) response.body?.string() else null
                }
            } catch (_: Exception) {
                // Any exception thrown by the call or the body read gives null.
                null
            }
        }
    }

    /**
     * Searches for albums matching [query] (a free-text "artist album" string)
     * and returns at most eight candidates.
     */
    suspend fun searchAlbums(query: String): List<AlbumSummary> {
        val url = HttpUrl.Builder()
            .scheme("https")
            .host("itunes.apple.com")
            .addPathSegment("search")
            .addQueryParameter("term", query)
            .addQueryParameter("entity", "album")
            .addQueryParameter("limit", "8")
            .build()
        val body = fetchBody(url.toString()) ?: return emptyList()
        val root = try {
            json.decodeFromString(JsonElement.serializer(), body).jsonObject
        } catch (_: Exception) {
            return emptyList()
        }
        val results = root["results"] as? JsonArray ?: return emptyList()
        return results.mapNotNull { element ->
            val entry = element as? JsonObject ?: return@mapNotNull null
            val id = CommonHelpers.getLong(entry, "collectionId")
            val album = CommonHelpers.getString(entry, "collectionName")
            if (id <= 0 || album.isBlank()) return@mapNotNull null
            AlbumSummary(
                collectionId = id,
                artist = CommonHelpers.getString(entry, "artistName"),
                album = album,
                trackCount = CommonHelpers.getInt(entry, "trackCount"),
            )
        }
    }

    /**
     * Searches by artist and album title, picks the best scoring candidate and
     * returns its tracks when its album or artist is similar enough; otherwise
     * an empty list.
     */
    suspend fun matchAlbum(artist: String, album: String, trackCount: Int): List<ReleaseTrack> {
        val candidates = searchAlbums("$artist $album")
        // Each similarity part is truncated by toInt. For example, artist 0.95 gives 9, album 0.8
        // gives 9, and a matching track count adds 8, for 26. The winner must still pass the album
        // (0.7) or artist (0.8) similarity check, or nothing is returned.
        val best = candidates
            .maxByOrNull { candidate ->
                // Weighted similarity; a matching track count adds, an unrequested single subtracts.
                var score = (TitleMatcher.similarity(candidate.artist, artist) * 10.0).toInt() +
                    (TitleMatcher.similarity(candidate.album, album) * 12.0).toInt()
                // A trackCount of 0 or less never earns the bonus.
                if (trackCount > 0 && candidate.trackCount == trackCount) {
                    score += 8
                }
                if (candidate.album.contains("single", ignoreCase = true) &&
                    !album.contains("single", ignoreCase = true)
                ) {
                    score -= 6
                }
                score
            }
            ?.takeIf { TitleMatcher.similarity(it.album, album) >= 0.7 || TitleMatcher.similarity(it.artist, artist) >= 0.8 }
            ?: return emptyList()

        return lookupTracks(best.collectionId)
    }

    private companion object {
        val json: Json = Json { ignoreUnknownKeys = true }
    }
}

/** One album found by the iTunes search. */
data class AlbumSummary(val collectionId: Long, val artist: String, val album: String, val trackCount: Int)
