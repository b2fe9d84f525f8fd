package app.cache

import app.display.ActivePlay
import app.util.parseStringList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Tracks one open play session: sessionId is its row id, sessionKey its release-and-side key,
 * and playing means listening time is accruing since lastUpdateMs.
 */
class PlaySessionTracker(
    private val dao: PlaySessionDao,
) {
    private val json: Json = Json { ignoreUnknownKeys = true }
    private val mutex: Mutex = Mutex()
    @Volatile
    var sessionKey: String? = null
    @Volatile
    var lastUpdateMs: Long = 0L
    @Volatile
    var sessionId: Long? = null
    @Volatile
    var playing = false

    /**
     * Takes no lock, so callers must hold mutex. Mutex is not reentrant, so never call
     * closeSession from inside it. Stops accrual before closing, and an end time that is already
     * set is kept.
     */
    suspend fun closeSessionLocked(h: Long) {
        val pageId = sessionId ?: return
        accrueLocked(h, true)
        val session = dao.getSessionById(pageId)
        if (session != null) {
            dao.updateSession(PlaySessionEntity.copy(session, session.endedAtEpochMs ?: h, null, 0L, 0x300))
        }
        sessionKey = null
        sessionId = null
        lastUpdateMs = 0L
        playing = false
    }

    suspend fun recordPlay(h: ActivePlay, k: Long) {
        mutex.withLock {
            // A play is identified by its release id (or album title) and its side
            val key = "${h.discogsId ?: h.album}|${h.side ?: "-"}"
            // A new release or side closes the previous session and starts one with zero listened
            // time.
            if (sessionId == null || sessionKey != key) {
                closeSessionLocked(k)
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
                sessionId = id2
                sessionKey = key
                lastUpdateMs = k
                playing = true
            } else {
                val pageId = sessionId ?: return
                val session = dao.getSessionById(pageId) ?: return
                val tracks = parseStringList(session.tracksJson)
                // Only consecutive repeats collapse; a track returning later is appended again.
                if (tracks.lastOrNull() != h.title) {
                    dao.updateSession(PlaySessionEntity.copy(session, null, json.encodeToString(tracks + h.title), 0L, 0x280))
                }
                accrueLocked(k, false)
            }
        }
    }

    suspend fun closeSession(i: Long) {
        mutex.withLock {
            this.closeSessionLocked(i)
        }
    }

    suspend fun accrue(i: Long, j: Boolean) {
        mutex.withLock {
            this.accrueLocked(i, j)
        }
    }

    /**
     * Takes no lock, like closeSessionLocked. i true means paused and stops accrual. Example:
     * lastUpdateMs 1000 and h 4000 while playing adds 3000 ms. A clock stepping back adds nothing.
     */
    suspend fun accrueLocked(h: Long, i: Boolean) {
        val cacheHits = sessionId ?: return
        val session = dao.getSessionById(cacheHits) ?: return
        // Add the time elapsed since the last update while playback was running
        if (playing && lastUpdateMs > 0L) {
            val elapsed = (h - lastUpdateMs).coerceAtLeast(0L)
            if (elapsed > 0L) {
                dao.updateSession(
                    PlaySessionEntity.copy(session, h, null, session.needleMs + elapsed, 0x100)
                )
            }
        }
        lastUpdateMs = h
        playing = i == false
    }
}
