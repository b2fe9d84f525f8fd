package lyrics

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import app.cache.DaoTask
import app.cache.LyricsCacheEntity
import app.cache.SettingsStore
import app.display.ActivityLog
import app.display.Lyrics
import app.display.LrclibResult
import app.display.LyricsParser
import com.vinylnowplaying.data.VinylDatabase_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import s1.t_2

/**
 * Repository for cached LRCLIB lyrics access. On a network call, retries
 * up to 2 times with exponential backoff (800ms, 1600ms) while the status
 * is busy, before caching.
 */
class LyricsRepository(
    private val client: OkHttpClient,
    private val lyricsDao: SettingsStore,
    private val logger: ActivityLog,
) {
    private val json: l3.p_2 = w3.k_2.c { prettyPrint = false }

    /**
     * Makes at most three calls: the first, plus up to two retries while the status stays "busy".
     * Any other status returns at once.
     */
    private suspend fun fetchWithRetry(
        searchArtist: String,
        searchTitle: String,
        searchAlbum: String?,
        searchDuration: Int?,
    ): LrclibResult {
        var attempt = 0
        while (true) {
            val result =
                withContext(Dispatchers.IO) {
                    app.display.LrclibLookup.fetchOnce(client, searchArtist, searchTitle, json, searchAlbum, searchDuration)
                }
            if (result.status == "busy" && attempt < 2) {
                // The wait doubles on each retry: 800 ms after the first call and 1600 ms after
                // the second.
                delay(800L * (1L shl attempt))
                attempt++
                continue
            }
            return result
        }
    }

    /** Reads a trimmed string field of [obj], treating empty and "null" values as absent. */
    private fun stringField(obj: JsonObject, key: String): String? {
        val value = obj[key]?.jsonPrimitive?.contentOrNull?.trim()
        return if (value != null && value.isNotEmpty() && value != "null") value else null
    }

    /**
     * Returns lyrics for a track, fetching and caching when no fresh cache
     * row exists. Status semantics:
     *  - hit, 30-day TTL -- real lyrics.
     *  - miss, 7-day TTL -- authoritative "no lyrics exist".
     *  - busy/error -- transient failure, always refetched; only written when
     *    there is no row yet or the existing row is itself busy/error.
     */
    suspend fun loadLyrics(
        artist: String,
        title: String,
        album: String?,
        duration: Int?,
    ): Lyrics? {
        val searchAlbum = album ?: ""
        val searchDuration = duration?.toString() ?: ""
        // A null album and an empty album give the same key, and so does a missing duration. For
        // example, "Artist", "Song", null, 180 becomes "artist|song||180".
        val key = listOf(artist.lowercase().trim(), title.lowercase().trim(), searchAlbum.lowercase().trim(), searchDuration).joinToString("|")

        val staticQuery = "SELECT * FROM lyrics_cache WHERE cacheKey = ?"
        val statement = t_2.b(staticQuery, 1)
        statement.u(key, 1)
        val existing = CoroutinesRoom.execute(lyricsDao.first as VinylDatabase_Impl, false, CancellationSignal(), DaoTask(lyricsDao, 6, statement)) as LyricsCacheEntity?
        val now = System.currentTimeMillis()
        if (existing != null) {
            val ageMs = now - existing.fetchedAtEpochMs
            // A negative age means the row's time is later than now, so the row counts as stale
            // and is refetched.
            val fresh = ageMs >= 0 && when (existing.status) {
                "hit" -> ageMs < 2_592_000_000L // 30 days
                "miss" -> ageMs < 604_800_000L // 7 days
                else -> false // busy, error and other rows are always refetched
            }
            if (fresh) {
                return LyricsParser.parse(existing.synced, existing.plain).takeIf { !it.isEmpty() }
            }
        }

        val result = fetchWithRetry(artist, title, album, duration)
        if (result.status == "busy" || result.status == "error") {
            logger.log("LRCLIB ${result.status} for $artist — $title (not cached as a miss)")
            // A transient failure never overwrites a hit or miss row. A stale hit is still
            // returned, and a stale miss gives null.
            return if (existing != null && existing.status != "busy" && existing.status != "error") {
                hitFallback(existing)
            } else {
                // Here existing is null or itself busy/error, so hitFallback returns null after
                // the write.
                CoroutinesRoom.execute(
                    lyricsDao.first as VinylDatabase_Impl,
                    true,
                    DaoTask(lyricsDao, 5, LyricsCacheEntity(now, key, null, null, result.status)),
                )
                hitFallback(existing)
            }
        }
        // Any other status replaces the row with the new result and the current time.
        CoroutinesRoom.execute(
            lyricsDao.first as VinylDatabase_Impl,
            true,
            DaoTask(lyricsDao, 5, LyricsCacheEntity(now, key, result.synced, result.plain, result.status)),
        )
        if (result.status == "miss") logger.log("LRCLIB miss (404) for $artist — $title, cached 7d")
        return LyricsParser.parse(result.synced, result.plain).takeIf { !it.isEmpty() }
    }

    private fun hitFallback(existing: LyricsCacheEntity?): Lyrics? =
        if (existing != null && existing.status == "hit") {
            LyricsParser.parse(existing.synced, existing.plain).takeIf { !it.isEmpty() }
        } else {
            null
        }
}
