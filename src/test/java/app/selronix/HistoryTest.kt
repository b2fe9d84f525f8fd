/*
 * Drives MainActivity under Robolectric against a fresh app container whose Room database is
 * filled through its DAOs before the activity opens, then reads the composed screen's texts
 * through ComposeHost. setUp clears the process-wide settings DataStore holder and the app's
 * container, so createContainer builds new ones for every test; tearDown closes that container's
 * database. Screens fill from the database off the main thread, so waitFor idles the main looper
 * and sleeps in a loop until the texts satisfy a predicate, and fails after 10 s with a dump of
 * the tree.
 */
package app.selronix

import android.os.Looper
import androidx.compose.ui.platform.ComposeHost
import app.cache.CollectionItemEntity
import app.cache.PlaySessionEntity
import app.cache.SettingsDataStore
import app.ui.AppContainer
import com.vinylnowplaying.MainActivity
import com.vinylnowplaying.VinylApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The rail's screens through MainActivity: History from the database, the record of the day, and the way between them. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private lateinit var container: AppContainer
    /**
     * JUnit creates a new instance for each test, so every test has one fixed reference time for
     * its sessions and its expected texts.
     */
    private val now = System.currentTimeMillis()
    private val minute = 60_000L
    private val day = 24 * 60 * minute

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as VinylApp
        SettingsDataStore.DELEGATE.instance = null
        app.container = null
        container = app.createContainer()
    }

    @After
    fun tearDown() {
        container.database.close()
    }

    /**
     * runBlocking runs the DAO call to completion before the activity is opened.
     */
    private fun record(id: Long, album: String, artist: String) = runBlocking {
        container.database.collectionDao().upsert(
            CollectionItemEntity(id, artist, album, "https://img.example/$id.jpg", "1977", null, now, null, null, null, null),
        )
    }

    /**
     * Needle minutes become milliseconds, and the session ends exactly that long after it starts.
     */
    private fun session(id: Long?, album: String, artist: String, side: String, startedAt: Long, needleMinutes: Long) = runBlocking {
        container.database.playSessionDao().insertSession(
            PlaySessionEntity(0L, id, album, artist, side, null, startedAt, startedAt + needleMinutes * minute, "[]", needleMinutes * minute),
        )
    }

    private fun open(): ComposeHost {
        // setup() takes the activity through creation to resume; the idle lets the first
        // composition run before the host is looked up.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return ComposeHost.of(activity)!!
    }

    private fun idle() {
        // The main looper is paused under Robolectric: idleFor advances its clock 300 ms and runs
        // delayed tasks that fall due, then idle runs whatever is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper (and the database's threads) run until [done] holds for the screen. */
    private fun waitFor(host: ComposeHost, what: String, done: (List<String>) -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done(host.texts())) {
            if (System.currentTimeMillis() > until) throw AssertionError("timed out waiting for $what:\n" + host.dump())
            idle()
            // The sleep gives the database's background threads time to deliver before the next
            // check.
            Thread.sleep(10)
        }
    }

    /** Buttons may show their label in capitals. */
    private fun List<String>.shows(label: String) = any { it.equals(label, ignoreCase = true) }

    @Test
    fun historyListsTheSessionsAndTheMonthlySummaryFromTheDatabase() {
        record(1, "Rumours", "Fleetwood Mac")
        record(2, "Blue", "Joni Mitchell")
        record(3, "Low", "David Bowie")
        // Midnight on the first day of the current month in the default time zone.
        val monthStart = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // Two sides of Rumours and one of Blue this month; Low was last played before it began.
        session(1, "Rumours", "Fleetwood Mac", "A", now - 50 * minute, 20)
        session(1, "Rumours", "Fleetwood Mac", "B", now - 25 * minute, 19)
        // Clamping to monthStart keeps this session inside the month even when the test runs in
        // the month's first 90 minutes. The session placed three days before monthStart falls in
        // the previous month.
        session(2, "Blue", "Joni Mitchell", "A", maxOf(monthStart, now - 90 * minute), 21)
        session(3, "Low", "David Bowie", "B", monthStart - 3 * day, 17)

        val host = open()
        host.tap("History")
        // The wait covers the session list, the summary and the disappearance of the empty-month
        // text, so the assertions below never read an earlier empty frame.
        waitFor(host, "the sessions and their summary") { it.contains("Low \u2014 David Bowie") && it.contains("Most played") && !it.contains("Nothing played this month") }
        val texts = host.texts()
        val month = Calendar.getInstance().apply { timeInMillis = now }
        // Built from the default locale's long month name and the year, the same way the month
        // heading is expected to read.
        val label = month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + month.get(Calendar.YEAR)
        assertTrue(host.dump(), texts.contains(label))
        // 20 + 19 + 21 = 60 minutes, shown as 1.0 h; there are three sessions because the fourth
        // began before the month did.
        assertTrue(host.dump(), texts.contains("1.0 h on the needle   \u00b7   3 sessions"))
        // Most played first, with its plays; the records waiting longest come after.
        val top = texts.indexOf("Rumours \u2014 Fleetwood Mac   \u00b7   2 plays")
        assertTrue(host.dump(), top >= 0)
        assertEquals("Blue \u2014 Joni Mitchell   \u00b7   1 play", texts[top + 1])
        val waiting = texts.indexOf("Waiting for a spin")
        // The row after the heading is the only shelf record not played this month, followed by
        // its last-played text.
        assertTrue(host.dump(), texts[waiting + 1].startsWith("Low \u2014 David Bowie   \u00b7   last played "))
        // Every session is listed, newest first, with its side and needle time.
        val rows = texts.filter { it.endsWith("\u2014 Fleetwood Mac") || it.endsWith("\u2014 Joni Mitchell") || it.endsWith("\u2014 David Bowie") }
        // Only bare "album — artist" rows end in an artist name, because summary lines carry play
        // counts or last-played text after it. The rows run newest first by start time.
        assertEquals(listOf("Rumours \u2014 Fleetwood Mac", "Rumours \u2014 Fleetwood Mac", "Blue \u2014 Joni Mitchell", "Low \u2014 David Bowie"), rows)
        assertTrue(host.dump(), texts.any { it.startsWith("Side B") && it.endsWith("19 min") })
    }

    @Test
    fun stylusHoursFollowTheNeedleTime() {
        // Rated at 300 h; the two 90-minute sessions below have no collection id and still count.
        runBlocking { container.settingsStore.setStylusRatedHours(300f) }
        session(null, "Kind of Blue", "Miles Davis", "A", now - 5 * 60 * minute, 90)
        session(null, "Kind of Blue", "Miles Davis", "B", now - 3 * 60 * minute, 90)

        val host = open()
        host.tap("History")
        // 2 × 90 minutes = 3.0 h used, leaving 300 - 3 = 297 h.
        waitFor(host, "three hours used") { it.contains("3.0 h used   \u00b7   297 h left") }
        // A new session's needle time counts at once.
        session(null, "A Love Supreme", "John Coltrane", "A", now - 60 * minute, 120)
        // The screen picks up the new row without reopening: 180 + 120 minutes = 5.0 h, leaving
        // 295 h.
        waitFor(host, "five hours used") { it.contains("5.0 h used   \u00b7   295 h left") }
    }

    @Test
    fun theRecordOfTheDayIsOneNotPlayedForThirtyDays() {
        record(1, "Rumours", "Fleetwood Mac")
        record(2, "Blue", "Joni Mitchell")
        record(3, "Low", "David Bowie")
        session(1, "Rumours", "Fleetwood Mac", "A", now - 2 * day, 20)
        // Last plays 2, 29 and 31 days back, so only the record last played 31 days ago is past
        // the 30-day line.
        session(2, "Blue", "Joni Mitchell", "A", now - 29 * day, 20)
        session(3, "Low", "David Bowie", "A", now - 31 * day, 20)

        val host = open()
        // The idle screen shows it while nothing plays.
        waitFor(host, "the record of the day") { it.contains("Low") && it.contains("David Bowie") }
        assertFalse(host.dump(), host.texts().contains("Rumours") || host.texts().contains("Blue"))

        // Played within the 30 days, every record is a candidate again.
        val shelf = withLastPlayed(
            listOf(
                CollectionItemEntity(1, "Fleetwood Mac", "Rumours", null, null, null, now, null, null, null, null),
                CollectionItemEntity(2, "Joni Mitchell", "Blue", null, null, null, now, null, null, null, null),
            ),
            sessionsAt(
                listOf(
                    PlaySessionEntity(8, 2, "Blue", "Joni Mitchell", "A", null, now - day, now - day, "[]", minute),
                    PlaySessionEntity(7, 1, "Rumours", "Fleetwood Mac", "A", null, now - 2 * day, null, "[]", minute),
                ),
                now,
            ),
        )
        // The shelf order is kept. The open Rumours session has no end, so its start of 2 days
        // back counts; the other session's start and end are both 1 day back.
        assertEquals(listOf(now - 2 * day, now - day), shelf.map { it.lastPlayedEpochMs })
        // No record passes the 30-day line here, yet the pick still comes from the shelf.
        assertTrue(pickRecordOfTheDay(shelf, now) in shelf)
    }

    @Test
    fun theRailGoesBetweenNowHistorySettingsAndLog() {
        val host = open()
        waitFor(host, "the main screen") { it.shows("Start listening") }

        host.tap("History")
        waitFor(host, "History") { it.contains("No sessions yet") }
        assertFalse(host.texts().shows("Start listening"))

        host.tap("Settings")
        waitFor(host, "Settings") { it.shows("Debug log") }
        // The label may be shown in capitals, so the exact displayed text is found first and
        // passed to tap.
        host.tap(host.texts().first { it.equals("Debug log", ignoreCase = true) })
        waitFor(host, "the log") { it.contains("No listening events yet.") }
        // The log's Back returns to Settings.
        host.tap(host.texts().first { it.equals("Back", ignoreCase = true) })
        waitFor(host, "Settings again") { it.shows("Debug log") }

        host.tap("Now")
        waitFor(host, "the main screen again") { it.shows("Start listening") }
        // The History empty text no longer shows once Now is selected.
        assertFalse(host.texts().contains("No sessions yet"))

        // The toggle at the top expands the rail and collapses it again, turning its record.
        host.tap("Expand")
        waitFor(host, "the expanded rail") { host.find("Collapse") != null }
        host.tap("Collapse")
        // After collapsing, the dump shows the Expand control turned to a rotation of 180.
        waitFor(host, "the collapsed rail, its record turned over") { host.dump().contains("description=\"Expand\" (rotation=180.0)") }
    }
}
