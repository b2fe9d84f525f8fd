package app.cache

import app.display.ActivePlay
import app.util.parseStringList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Tracks one open play session: cachedPageId is its row id, cachedKey its release-and-side key,
 * and stale means listening time is accruing since cachedTime.
 */
class PageCache(
    private val dao: PlaySessionDao,
) {
    private val json: Json = Json { ignoreUnknownKeys = true }
    private val mutex: Mutex = Mutex()
    @Volatile
    var cachedKey: String? = null
    @Volatile
    var cachedTime: Long = 0L
    @Volatile
    var cachedPageId: Long? = null
    @Volatile
    var stale = false

    /**
     * Takes no lock, so callers must hold mutex. Mutex is not reentrant, so never call
     * refreshLocked from inside it. Stops accrual before closing, and an end time that is already
     * set is kept.
     */
    suspend fun clearCachedEntry(h: Long) {
        val pageId = cachedPageId ?: return
        recordAccess(h, true)
        val session = dao.getSessionById(pageId)
        if (session != null) {
            dao.updateSession(PlaySessionEntity.copy(session, session.endedAtEpochMs ?: h, null, 0L, 0x300))
        }
        cachedKey = null
        cachedPageId = null
        cachedTime = 0L
        stale = false
    }

    suspend fun storePage(h: ActivePlay, k: Long) {
        mutex.withLock {
            // A play is identified by its release id (or album title) and its side
            val key = "${h.discogsId ?: h.album}|${h.side ?: "-"}"
            // A new release or side closes the previous session and starts one with zero listened
            // time.
            if (cachedPageId == null || cachedKey != key) {
                clearCachedEntry(k)
                val id = h.discogsId
                val title = (h.album ?: "").ifBlank { h.artist }
                val side = h.side
                val tracksJson = json.encodeToString(listOf(h.title))
                val entity = PlaySessionEntity(
                    0L,
                    id,
                    title,
                    h.artist,
                    side,
                    h.coverUrl,
                    k,
                    null,
                    tracksJson,
                    0L
                )
                val id2 = dao.insertSession(entity)
                cachedPageId = id2
                cachedKey = key
                cachedTime = k
                stale = true
            } else {
                val pageId = cachedPageId ?: return
                val session = dao.getSessionById(pageId) ?: return
                val tracks = parseStringList(session.tracksJson)
                // Only consecutive repeats collapse; a track returning later is appended again.
                if (tracks.lastOrNull() != h.title) {
                    dao.updateSession(PlaySessionEntity.copy(session, null, json.encodeToString(tracks + h.title), 0L, 0x280))
                }
                recordAccess(k, false)
            }
        }
    }

    suspend fun refreshLocked(i: Long) {
        mutex.withLock {
            this.clearCachedEntry(i)
        }
    }

    suspend fun refreshIfDue(i: Long, j: Boolean) {
        mutex.withLock {
            this.recordAccess(i, j)
        }
    }

    /**
     * Takes no lock, like clearCachedEntry. i true means paused and stops accrual. Example:
     * cachedTime 1000 and h 4000 while playing adds 3000 ms. A clock stepping back adds nothing.
     */
    suspend fun recordAccess(h: Long, i: Boolean) {
        val cacheHits = cachedPageId ?: return
        val session = dao.getSessionById(cacheHits) ?: return
        // Add the time elapsed since the last update while playback was running
        if (stale && cachedTime > 0L) {
            val elapsed = (h - cachedTime).coerceAtLeast(0L)
            if (elapsed > 0L) {
                dao.updateSession(
                    PlaySessionEntity.copy(session, h, null, session.needleMs + elapsed, 0x100)
                )
            }
        }
        cachedTime = h
        stale = i == false
    }
}
