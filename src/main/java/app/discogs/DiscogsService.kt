/*
 * Talks to the Discogs web API to page through a user's collection, search for releases, check
 * which candidates the user owns, and fetch release, master and version details. Every HTTP call
 * goes through requestWithRetry, which paces requests and retries on rate limits. The same class
 * also serves unrelated roles: a work-dependency query, a state holder, and delivery of typeface
 * results. All of these share the two untyped fields first and second, whose types depend on the
 * constructor used. Each method casts those fields to the types it needs, so it only works on an
 * instance built by the matching constructor.
 */
package app.discogs

import D1.A_2

import G0.F_2

import J.W_2
import J.j0_2

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.C_2
import androidx.work.impl.WorkDatabase_Impl

import app.cache.DiscogsCandidate
import app.cache.DiscogsCollectionItem
import app.cache.DiscogsCollectionPage
import app.cache.DiscogsMasterInfo
import app.cache.DiscogsReleaseParser
import app.cache.DiscogsVersionStub
import app.cache.DeadlineTimer
import app.cache.ReleaseData


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import okhttp3.HttpUrl

import app.display.AudioFrame

import q0.H_2

import s0.D_2

class DiscogsService : A_2 {
    /**
     * Set once by every constructor; what it holds depends on the constructor, and methods cast it
     * without checking.
     */
    val first: Any?
    var second: Any? = null

    /**
     * Used by the Discogs calls (first an OkHttpClient, second a DeadlineTimer) and by the
     * typeface callbacks.
     */
    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * Backs getDependentWorkIds, which casts first back to WorkDatabase_Impl.
     */
    constructor(database: WorkDatabase_Impl) {
        first = database
        second = M1.b_2(database, 0)
    }

    /**
     * Backs currentValue, which reads from second.
     */
    constructor(layoutNode: D_2, initial: H_2) {
        first = layoutNode
        second = J.d_2.J(initial, W_2.i)
    }

    // 5: observable state holder, anything else: operation with live state
    constructor(kind: Int) {
        // Kind 5 is the only value that builds the flow pair; every other kind, including 0 or
        // negatives, takes the else branch.
        when (kind) {
            5 -> {
                // second is a read-only view of this same flow, so a reset through first is seen
                // by collectors of second.
                val state = MutableStateFlow<Any?>(AudioFrame())
                first = state
                second = state.asStateFlow()
            }
            else -> {
                first = C_2()
                second = O1.k_2()
                // Both fields must be assigned before this call, because setState casts first and
                // second.
                setState(A_2.b)
            }
        }
    }

    /**
     * Hands the failure to the main thread; the posted task receives both the reason and this
     * instance.
     */
    fun postFontFailure(reason: Int) {
        Handler(Looper.getMainLooper()).post(B.i_2(reason, 1, this))
    }

    /**
     * Only valid for kind 5; it swaps in a fresh AudioFrame so collectors see a new value instead
     * of changes to the old one.
     */
    @Suppress("UNCHECKED_CAST")
    fun reset() {
        val value = AudioFrame()
        val state = first as MutableStateFlow<Any?>
        state.value = value
    }

    /**
     * Requests one page of folder 0 at 100 items per page; the result's page count is never below
     * 1 when the releases array is present.
     */
    suspend fun fetchCollectionPage(
        token: String,
        username: String,
        page: Int,
    ): DiscogsCollectionPage {
        val url = HttpUrl.Builder().apply {
            scheme("https")
            host("api.discogs.com")
            addPathSegment("users")
            addPathSegment(username)
            addPathSegment("collection")
            addPathSegment("folders")
            addPathSegment("0")
            addPathSegment("releases")
            addQueryParameter("page", page.toString())
            addQueryParameter("per_page", "100")
        }.build()
        val response = requestWithRetry(url.toString(), token)
        // A 404 or an empty body both produce an empty page that reports the requested page as
        // both current page and page count.
        if (response.statusCode == 404) {
            return DiscogsCollectionPage(page, page, emptyList())
        }
        val body = response.body
        if (body.isBlank()) {
            return DiscogsCollectionPage(page, page, emptyList())
        }
        // A malformed body is not caught here, so the parse exception reaches the caller.
        val root = DiscogsReleaseParser.json.a(JsonElement.serializer(), body).jsonObject
        val pagination = root["pagination"] as? JsonObject
        // Without a pagination object the page is reported as 1 of 1.
        val currentPage = if (pagination != null) CommonHelpers.getInt(pagination, "page") else 1
        val pageCount = if (pagination != null) CommonHelpers.getInt(pagination, "pages") else 1
        val releases = root["releases"] as? JsonArray
            ?: return DiscogsCollectionPage(currentPage, pageCount, emptyList())
        val items = releases.mapNotNull { element ->
            val entry = element as? JsonObject ?: return@mapNotNull null
            val info = entry["basic_information"] as? JsonObject ?: return@mapNotNull null
            // The id inside basic_information wins when positive; otherwise the outer entry id is
            // used, and entries with neither are dropped.
            val releaseId = CommonHelpers.getLong(info, "id").takeIf { it > 0L } ?: CommonHelpers.getLong(entry, "id")
            if (releaseId <= 0L) {
                return@mapNotNull null
            }
            val artists = info["artists"] as? JsonArray
            var artist = if (artists == null) {
                ""
            } else {
                // Each artist contributes "name join " and the whole string is trimmed. For
                // example, A with join "&" followed by B with join "" gives "A & B  ", which
                // becomes "A & B".
                artists.joinToString("") { artistElement ->
                    val artistEntry = artistElement as? JsonObject
                    if (artistEntry == null) "" else "${CommonHelpers.getString(artistEntry, "name")} ${CommonHelpers.getString(artistEntry, "join")} "
                }.trim()
            }
            if (artist.isBlank()) {
                artist = "Unknown artist"
            }
            var title = CommonHelpers.getString(info, "title")
            if (title.isBlank()) {
                title = "Unknown release"
            }
            val coverImageUrl = DiscogsReleaseParser.validImageUrl(CommonHelpers.getString(info, "cover_image"))
            val year = CommonHelpers.getString(info, "year")
            DiscogsCollectionItem(releaseId, artist, title, coverImageUrl, if (year.isBlank()) null else year)
        }
        // Early returns above keep the raw page count, but this normal path raises 0 or negative
        // counts to 1.
        return DiscogsCollectionPage(currentPage, if (pageCount >= 1) pageCount else 1, items)
    }

    /**
     * Searches vinyl first, then any format, picks the best-scoring candidate (preferring one the
     * user owns) and returns that release's full details.
     */
    suspend fun findReleaseByArtist(
        token: String,
        username: String,
        artist: String,
        album: String,
        track: String,
    ): ReleaseData? {
        val found = searchReleases(token, artist, album, track, true)
            .ifEmpty { searchReleases(token, artist, album, track, false) }
        if (found.isEmpty()) {
            return null
        }
        // Sorting best-first matters because findMatchingRelease only checks the first four
        // candidates and otherwise falls back to the head of the list.
        val results = found.sortedByDescending { candidate ->
            DiscogsReleaseParser.scoreCandidate(candidate, artist, album)
        }
        val match = findMatchingRelease(token, username, results)
        return match?.let { candidate ->
            val fetched = requestWithRetry(buildReleaseUrl(candidate.id), token)
            if (fetched.statusCode == 404 || fetched.body.isBlank()) null else DiscogsReleaseParser.parseRelease(fetched.body)
        }
    }

    /** Retries on 429 and 503 up to three times, honouring the server's retry delay. */
    suspend fun requestWithRetry(url: String, token: String): DiscogsResponse {
        var attempt = 0
        // Waits on the DeadlineTimer before every attempt, retries included, so all requests
        // through this instance share one pacing gate.
        while (true) {
            (second as DeadlineTimer).awaitDelay()
            val result = withContext(Dispatchers.IO) { (first as okhttp3.OkHttpClient).discogsGet(url, token) }
            val statusCode = result.first
            if (statusCode == 401 || statusCode == 403) {
                throw DiscogsAuthException("Discogs rejected the token")
            }
            // Any status other than 429 or 503 is returned to the caller, including 404 and 5xx,
            // and callers decide what those mean.
            if (statusCode != 429 && statusCode != 503) {
                return DiscogsResponse(result.third, statusCode)
            }
            // attempt counts retries already made, so a fourth consecutive 429 or 503 throws
            // instead of retrying; that is at most four requests.
            if (attempt >= 3) {
                throw DiscogsRateLimitException("Discogs rate limit")
            }
            // Without a parsable value the backoff doubles: attempt 0, 1 and 2 wait 2, 4 and 8
            // seconds. The value is then clamped to 1–60 seconds, so "120" waits 60 s and "0"
            // waits 1 s.
            val retryAfterSeconds = result.second?.toLongOrNull() ?: (2L shl attempt)
            attempt++
            delay(retryAfterSeconds.coerceIn(1L, 60L) * 1000)
        }
    }

    /**
     * Returns the work_spec_id of every row whose prerequisite_id equals the given id, keeping
     * null ids as null entries.
     */
    fun getDependentWorkIds(prerequisiteId: String?): ArrayList<String?> {
        val statement = s1.t_2.b("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        // Null and non-null ids are bound through different calls on the statement.
        if (prerequisiteId == null) {
            statement.s(1)
        } else {
            statement.u(prerequisiteId, 1)
        }
        val database = first as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val cursor = u1.b_2.j(database, statement)
        val ids: ArrayList<String?>
        try {
            ids = ArrayList(cursor.getCount())
            while (cursor.moveToNext()) {
                ids.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
        } finally {
            cursor.close()
            statement.e()
        }
        return ids
    }

    /**
     * Requires the layoutNode constructor; the value read from second is cast to H_2 without
     * checking.
     */
    fun currentValue(): H_2 = (second as j0_2).getValue() as H_2

    /**
     * Stores state for the main thread, then forwards some state types to the object in second.
     */
    fun setState(state: w3.k_2) {
        val liveData = first as C_2
        // The check and the write share one lock, so only the caller that finds the C_2.h marker
        // schedules a post. A caller that finds an earlier value still pending just replaces it.
        val postNeeded = synchronized(liveData.a) {
            val wasUnset = liveData.d === C_2.h
            liveData.d = state
            wasUnset
        }
        if (postNeeded) {
            val taskExecutor = j.b_2.S()
            val postRunnable = liveData.g
            val mainThread = taskExecutor.b
            // Double-checked creation: the handler is built once under the lock and reused for
            // later posts.
            if (mainThread.d == null) {
                synchronized(mainThread.b) {
                    if (mainThread.d == null) {
                        mainThread.d = Handler.createAsync(Looper.getMainLooper())
                    }
                }
            }
            mainThread.d.post(postRunnable)
        }
        // Only the D1.z_2 and D1.x_2 types reach second; other states only update first.
        if (state is D1.z_2) {
            (second as O1.k_2).j(state)
        } else if (state is D1.x_2) {
            (second as O1.k_2).k(state.c)
        }
    }

    /**
     * Returns null for a 404, an empty body, unparsable JSON or a non-positive id, so callers
     * treat all of these alike.
     */
    suspend fun fetchMaster(token: String, masterId: Long): DiscogsMasterInfo? {
        val url = HttpUrl.Builder().apply {
            scheme("https")
            host("api.discogs.com")
            addPathSegment("masters")
            addPathSegment(masterId.toString())
        }.build()
        val response = requestWithRetry(url.toString(), token)
        if (response.statusCode == 404 || response.body.isBlank()) {
            return null
        }
        val root = try {
            DiscogsReleaseParser.json.a(JsonElement.serializer(), response.body).jsonObject
        } catch (e: Exception) {
            return null
        }
        val id = CommonHelpers.getLong(root, "id")
        if (id <= 0L) {
            return null
        }
        // A missing or non-positive main_release becomes null rather than 0.
        val mainRelease = CommonHelpers.getLong(root, "main_release").takeIf { it > 0L }
        val tracklist = root["tracklist"] as? JsonArray
        return DiscogsMasterInfo(id, mainRelease, DiscogsReleaseParser.parseTracklist(tracklist) as List<app.display.ReleaseTrack>)
    }

    /**
     * Reads only the first 25 versions; no further pages are requested.
     */
    suspend fun fetchMasterVersions(token: String, masterId: Long): List<DiscogsVersionStub> {
        val url = HttpUrl.Builder().apply {
            scheme("https")
            host("api.discogs.com")
            addPathSegment("masters")
            addPathSegment(masterId.toString())
            addPathSegment("versions")
            addQueryParameter("per_page", "25")
        }.build()
        val response = requestWithRetry(url.toString(), token)
        // Unlike fetchMaster there is no explicit 404 check. An error body still yields an empty
        // list, either through the parse catch or because it has no versions array.
        if (response.body.isBlank()) {
            return emptyList()
        }
        val root = try {
            DiscogsReleaseParser.json.a(JsonElement.serializer(), response.body).jsonObject
        } catch (e: Exception) {
            return emptyList()
        }
        val versions = root["versions"] as? JsonArray ?: return emptyList()
        return versions.mapNotNull { element ->
            val entry = element as? JsonObject ?: return@mapNotNull null
            val id = CommonHelpers.getLong(entry, "id")
            if (id <= 0L) {
                return@mapNotNull null
            }
            // Non-string and blank format entries are dropped, so the list may be empty but never
            // holds "".
            val formats = (entry["major_formats"] as? JsonArray)?.map { format ->
                (format as? JsonPrimitive)?.contentOrNull ?: ""
            }?.filterNot { it.isBlank() } ?: emptyList()
            DiscogsVersionStub(id, CommonHelpers.getString(entry, "title"), CommonHelpers.getString(entry, "format"), formats)
        }
    }

    /**
     * The message includes second's string form and the numeric reason; the resulting exception is
     * passed to first.
     */
    fun onFontLoadFailed(reason: Int) {
        val error = IllegalStateException("Unable to load font " + (second as F_2) + " (reason=" + reason + ")")
        (first as X2.h_2).A(error)
    }

    /**
     * Reason 0 means success and forwards result.a; any other reason is forwarded as a failure.
     * Both run on the executor in second rather than on the calling thread.
     */
    fun deliverTypefaceResult(result: Z0.f_2) {
        val reason = result.b
        val callbackExecutor = second as P1.b_2
        val callback = first as B.C_2
        if (reason == 0) {
            callbackExecutor.execute(D1.n_2(callback, 8, result.a))
        } else {
            callbackExecutor.execute(L1.c_2(reason, 1, callback))
        }
    }

    /**
     * With no username it returns the top candidate without extra requests; otherwise it makes up
     * to four ownership checks.
     */
    suspend fun findMatchingRelease(
        token: String,
        username: String,
        results: List<DiscogsCandidate>,
    ): DiscogsCandidate? {
        if (username.isBlank()) {
            return results.firstOrNull()
        }
        // Candidates are checked in order and the first the user owns wins; if none of the first
        // four match, the top candidate is still returned.
        return results.take(4).firstOrNull { candidate ->
            val url = HttpUrl.Builder().apply {
                scheme("https")
                host("api.discogs.com")
                addPathSegment("users")
                addPathSegment(username)
                addPathSegment("collection")
                addPathSegment("releases")
                addPathSegment(candidate.id.toString())
            }.build()
            val response = requestWithRetry(url.toString(), token)
            // Ownership requires a 200 whose body contains an "id" key; other statuses count as
            // not owned.
            response.statusCode == 200 && response.body.contains("\"id\"")
        } ?: results.firstOrNull()
    }

    /**
     * A 404 or empty body yields null; other failures come from requestWithRetry or the parser.
     */
    suspend fun fetchRelease(token: String, releaseId: Long): ReleaseData? {
        val response = requestWithRetry(buildReleaseUrl(releaseId), token)
        return if (response.statusCode == 404 || response.body.isBlank()) null else DiscogsReleaseParser.parseRelease(response.body)
    }

    /**
     * Asks for at most 8 results; album-based search is used when an album is given, otherwise
     * track-based search.
     */
    suspend fun searchReleases(
        token: String,
        artist: String,
        album: String?,
        track: String,
        vinylOnly: Boolean,
    ): List<DiscogsCandidate> {
        val url = HttpUrl.Builder().apply {
            scheme("https")
            host("api.discogs.com")
            addPathSegment("database")
            addPathSegment("search")
            addQueryParameter("type", "release")
            addQueryParameter("artist", artist)
            addQueryParameter("per_page", "8")
            // A null or blank album switches both the filter and the free-text query to the track
            // name.
            if (album.isNullOrBlank()) {
                addQueryParameter("track", track)
                addQueryParameter("q", "$artist $track")
            } else {
                addQueryParameter("release_title", album)
                addQueryParameter("q", "$artist $album")
            }
            if (vinylOnly) addQueryParameter("format", "Vinyl")
        }.build()
        val response = requestWithRetry(url.toString(), token)
        if (response.body.isBlank()) {
            return emptyList()
        }
        val body = DiscogsReleaseParser.json.a(JsonElement.serializer(), response.body).jsonObject
        val results = body["results"] as? JsonArray ?: return emptyList()
        return results.mapNotNull { element ->
            val entry = element as? JsonObject ?: return@mapNotNull null
            // Master entries are skipped because only release ids are fetched later.
            if (CommonHelpers.getString(entry, "type").equals("master", true)) {
                return@mapNotNull null
            }
            val id = CommonHelpers.getLong(entry, "id")
            if (id <= 0) {
                return@mapNotNull null
            }
            val title = CommonHelpers.getString(entry, "title")
            val formats = (entry["format"] as? JsonArray)?.map { format ->
                (format as? JsonPrimitive)?.contentOrNull ?: ""
            }?.filterNot { it.isBlank() } ?: emptyList()
            // The search title is split on " - ": "Artist - Album" gives artist "Artist" and title
            // "Album". Without the separator, both fields hold the whole title.
            DiscogsCandidate(
                id,
                title,
                title.substringBefore(" - ").trim(),
                title.substringAfter(" - ", title).trim(),
                DiscogsReleaseParser.validImageUrl(
                    CommonHelpers.getString(entry, "cover_image").ifBlank { CommonHelpers.getString(entry, "thumb") },
                ),
                formats,
            )
        }
    }

    companion object {
        @JvmStatic
        fun buildReleaseUrl(releaseId: Long): String {
            val url = HttpUrl.Builder().apply {
                scheme("https")
                host("api.discogs.com")
                addPathSegment("releases")
                addPathSegment(releaseId.toString())
            }.build()
            return url.toString()
        }
    }
}
