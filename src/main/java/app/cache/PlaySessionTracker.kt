/*
 * Records listening sessions in the session table. recordPlay either opens a new row for a new
 * release or side, or appends the track to the open row and adds the time listened. accrue adds
 * the time played since the last update, and closeSession adds the last stretch of time and stamps
 * the end. All four public entry points take the one mutex, and the volatile fields describe the
 * open session between calls.
 */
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
    /**
     * Only used here to encode track lists. Reading them back goes through parseStringList.
     */
    private val json: Json = Json { ignoreUnknownKeys = true }
    private val mutex: Mutex = Mutex()
    /**
     * These fields are written under the mutex. Volatile lets a read outside the lock still see
     * the latest write.
     */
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
    suspend fun closeSessionLocked(nowMs: Long) {
        val id = sessionId ?: return
        // This must run while sessionId is still set, because accrueLocked returns at once when
        // sessionId is null.
        accrueLocked(nowMs, true)
        // The row is read after accrual, so the copy written below keeps the needle time that
        // accrueLocked just stored.
        val session = dao.getSessionById(id)
        if (session != null) {
            dao.updateSession(PlaySessionEntity.copy(session, session.endedAtEpochMs ?: nowMs, null, 0L, 0x300))
        }
        // After this reset, accrue calls do nothing, and the next recordPlay opens a new row.
        sessionKey = null
        sessionId = null
        lastUpdateMs = 0L
        playing = false
    }

    suspend fun recordPlay(play: ActivePlay, nowMs: Long) {
        mutex.withLock {
            // A play is identified by its release id (or album title) and its side
            val key = "${play.discogsId ?: play.album}|${play.side ?: "-"}"
            // A new release or side closes the previous session and starts one with zero listened
            // time.
            if (sessionId == null || sessionKey != key) {
                closeSessionLocked(nowMs)
                // The title falls back to the artist when the album is null or blank.
                val title = (play.album ?: "").ifBlank { play.artist }
                val tracksJson = json.encodeToString(listOf(play.title))
                val entity = PlaySessionEntity(
                    0L,
                    play.discogsId,
                    title,
                    play.artist,
                    play.side,
                    play.coverUrl,
                    nowMs,
                    null,
                    tracksJson,
                    0L
                )
                // The row id returned by the insert becomes sessionId, which later accrual and
                // closing use to find this row.
                sessionId = dao.insertSession(entity)
                sessionKey = key
                lastUpdateMs = nowMs
                playing = true
            } else {
                val id = sessionId ?: return
                // If the row is gone, nothing is written, and lastUpdateMs and playing stay as
                // they were.
                val session = dao.getSessionById(id) ?: return
                val tracks = parseStringList(session.tracksJson)
                // Only consecutive repeats collapse; a track returning later is appended again.
                if (tracks.lastOrNull() != play.title) {
                    dao.updateSession(PlaySessionEntity.copy(session, null, json.encodeToString(tracks + play.title), 0L, 0x280))
                }
                // This runs after the track update, and accrueLocked reads the row again, so the
                // new track list is not overwritten.
                accrueLocked(nowMs, false)
            }
        }
    }

    suspend fun closeSession(nowMs: Long) {
        mutex.withLock {
            this.closeSessionLocked(nowMs)
        }
    }

    suspend fun accrue(nowMs: Long, paused: Boolean) {
        mutex.withLock {
            this.accrueLocked(nowMs, paused)
        }
    }

    /**
     * Takes no lock, like closeSessionLocked. A paused call stops accrual. Example:
     * lastUpdateMs 1000 and nowMs 4000 while playing adds 3000 ms. A clock stepping back adds nothing.
     */
    suspend fun accrueLocked(nowMs: Long, paused: Boolean) {
        // With no open session, even the playing state and lastUpdateMs stay untouched.
        val id = sessionId ?: return
        val session = dao.getSessionById(id) ?: return
        // Add the time elapsed since the last update while playback was running
        if (playing && lastUpdateMs > 0L) {
            val elapsed = (nowMs - lastUpdateMs).coerceAtLeast(0L)
            if (elapsed > 0L) {
                dao.updateSession(
                    PlaySessionEntity.copy(session, nowMs, null, session.needleMs + elapsed, 0x100)
                )
            }
        }
        // The baseline moves even when paused. Example: paused at 5000 and resumed at 9000 adds
        // nothing, and counting restarts from 9000.
        lastUpdateMs = nowMs
        playing = paused == false
    }
}
