/*
 * Turns stored sessions, collection items and settings into the history, shelf, stats,
 * record-of-the-day, screen and stylus values the main view model shows. withLastPlayed joins
 * collection items to history rows by release id, and the shelf records it builds are the input
 * type of coverUrls, computeStats and pickRecordOfTheDay. summarize adds up needleMs and divides
 * by 3,600,000, so 5,400,000 ms reads as 1.5 hours, and a null rated-hours setting stays null.
 */
package app.selronix

import app.cache.CollectionItemEntity
import app.cache.PlaySessionEntity
import app.cache.UserSettings
import app.display.MonthStats
import app.display.PlaySessionRow
import app.display.ShelfRecord
import app.display.StylusReading
import app.tablet.session.SessionStatusCoroutine

// The mappers MainViewModel's flows combine with. sessionsAt, coverUrls, computeStats and
// pickRecordOfTheDay run the app's merged combine lambdas (ListMapper, MonthStatsCombiner,
// SessionStatusCoroutine kind 2). Their bodies never suspend, so each returns its result at once.

/** Stored sessions as history rows, in the stored order (newest first). */
@Suppress("UNCHECKED_CAST")
internal fun sessionsAt(sessions: List<PlaySessionEntity>, now: Long): List<PlaySessionRow> =
    ListMapper(3, null, 1).invoke(sessions, now, null) as List<PlaySessionRow>

/** The shelf's cover URLs, for the idle screen's covers. */
@Suppress("UNCHECKED_CAST")
internal fun coverUrls(shelf: List<ShelfRecord>, now: Long): List<String> =
    ListMapper(3, null, 0).invoke(shelf, now, null) as List<String>

/**
 * The collection as shelf records, each with when it was last played: the latest end (or start,
 * while a session is open) among the sessions of its release. Never played gives null.
 */
internal fun withLastPlayed(items: List<CollectionItemEntity>, played: List<PlaySessionRow>): List<ShelfRecord> {
    // Holds the latest play time per release id, filled in one pass over the rows.
    val lastPlayed = HashMap<Long, Long>()
    for (row in played) {
        // Rows with no release id are skipped, so they never set a last-played time.
        val id = row.discogsId ?: continue
        // An open session has no end yet, so its start counts: with ended null and started 400,
        // the time is 400.
        val at = row.endedAtEpochMs ?: row.startedAtEpochMs
        // Keeps the larger time: rows for id 7 at 100 and then 250 leave 250, and because the
        // comparison is strict, an equal later time keeps the first.
        if (lastPlayed[id].let { it == null || it < at }) lastPlayed[id] = at
    }
    // Items keep their given order; a release with no rows maps to null, and two items with the
    // same id get the same time.
    return items.map { ShelfRecord(it.discogsId, it.album, it.artist, it.coverUrl, lastPlayed[it.discogsId]) }
}

/** This month's summary (ListeningStats.buildSummary). */
internal fun computeStats(played: List<PlaySessionRow>, shelf: List<ShelfRecord>, now: Long): MonthStats =
    MonthStatsCombiner(4, null).invoke(played, shelf, now, null) as MonthStats

/** The record of the day: one a day from the shelf, preferring records not played for 30 days. */
internal fun pickRecordOfTheDay(shelf: List<ShelfRecord>, now: Long): ShelfRecord? =
    SessionStatusCoroutine(3, null, 2).invoke(shelf, now, null) as ShelfRecord?

/**
 * The screen for the session at [now]: home, idle, listening status, playing or flip, with the
 * notice to show (SessionStatusCoroutine kind 1).
 */
internal fun toListeningStatus(state: Any?, now: Long): ListeningStatus =
    SessionStatusCoroutine(3, null, 1).invoke(state, now, null) as ListeningStatus

/** Stylus hours: the needle time of the sessions, against the rated hours when they are set. */
internal fun summarize(played: List<PlaySessionRow>, settings: UserSettings): StylusReading =
    StylusReading(played.sumOf { it.needleMs } / 3_600_000.0, settings.stylusRatedHours?.toDouble())
