/*
 * Runs MainActivity under Robolectric over a fresh AppContainer and checks what the main screen
 * shows as the session moves through its states. Session states are built with state() and the
 * fixed ActivePlay. They are then either pushed into the container's playbackState, which the
 * activity's screen follows, or passed through SessionStatusCoroutine and MainScreen.stageOf to
 * get the stage object directly. Screen content is read from ComposeHost's texts and its dump, a
 * string in which each text appears in quotes. The waits turn the paused main looper until the
 * dump matches.
 */
package com.vinylnowplaying

import android.Manifest
import android.os.Looper
import androidx.compose.ui.platform.ComposeHost
import app.cache.CollectionItemEntity
import app.cache.PlaySessionEntity
import app.cache.SettingsDataStore
import app.cache.UserSettings
import app.display.ActivePlay
import app.display.ListenHud
import app.display.PlayMode
import app.display.PlaybackState
import app.display.SessionState
import app.screens.MainScreen
import app.selronix.CountdownMessage
import app.selronix.IdleMessage
import app.selronix.ListeningMessage
import app.selronix.ListeningStatus
import app.selronix.AwayMessage
import app.selronix.FlipMessage
import app.tablet.session.SessionStatusCoroutine
import app.ui.AppContainer
import com.vinylnowplaying.service.ListeningService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/** The main screen through MainActivity, and the stage it shows for each state of the session. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var container: AppContainer
    /**
     * Taken once when the test object is built, so play, the stored rows and screenFor all use the
     * same instant.
     */
    private val now = System.currentTimeMillis()
    /**
     * One day in milliseconds: 24 × 3,600,000 = 86,400,000.
     */
    private val day = 24 * 3_600_000L

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as VinylApp
        // Static store state and the application's container are cleared so that createContainer
        // builds both for this test.
        SettingsDataStore.DELEGATE.instance = null
        app.container = null
        container = app.createContainer()
    }

    @After
    fun tearDown() {
        container.database.close()
    }

    private fun open(): ComposeHost {
        // setup() takes the activity through create, start and resume. The idle then lets its
        // first composition and pending work run before the host is looked up.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return ComposeHost.of(activity)!!
    }

    private fun idle() {
        // Moves the looper clock 300 ms, running the tasks that fall due, then runs whatever else
        // is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper (and the database's threads) run until [done] holds for the screen. */
    private fun waitFor(host: ComposeHost, what: String, done: (String) -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        // The dump is taken fresh each round. On timeout the last dump goes into the error, so the
        // failing screen can be read.
        while (!done(host.dump())) {
            if (System.currentTimeMillis() > until) throw AssertionError("timed out waiting for $what:\n" + host.dump())
            idle()
            Thread.sleep(10)
        }
    }

    private fun state(phase: PlaybackState, play: ActivePlay? = null, statusLine: String = "Ready", away: Boolean = false) =
        SessionState(phase, play, 0.4f, listOf(0.2f, 0.4f), false, phase != PlaybackState.STOPPED, statusLine, ListenHud(), false, null, away, false)

    private val play = ActivePlay(
        "Dreams", "Fleetwood Mac", "Rumours", "https://img.example/1.jpg", "A", "A2", 2, 5, now - 60_000, 30.0, 900.0, 1200.0,
        300.0, "Never Going Back Again", "A3", PlayMode.COUNTDOWN, emptyList<Any>(), 257, null, "fleetwood mac|dreams",
        true, 1L, emptyList<Any>(), 0L, 0.0, null, emptyList<Any>(),
    )

    @Suppress("UNCHECKED_CAST")
    private fun screenFor(state: SessionState): ListeningStatus =
        SessionStatusCoroutine(3, null, 1).invoke(state, now, null) as ListeningStatus

    @Test
    fun theReadyScreenShowsTheCollectionsCoversTheClockAndTheRecordOfTheDay() {
        runBlocking {
            val dao = container.database.collectionDao()
            // Two records in the collection, each with its own cover address, so either cover may
            // be the one drawn.
            dao.upsert(CollectionItemEntity(1, "Fleetwood Mac", "Rumours", "https://img.example/1.jpg", "1977", null, now, null, null, null, null))
            dao.upsert(CollectionItemEntity(2, "David Bowie", "Low", "https://img.example/2.jpg", "1977", null, now, null, null, null, null))
            // Rumours was played yesterday, so Low is the record of the day.
            container.database.playSessionDao().insertSession(
                PlaySessionEntity(0L, 1L, "Rumours", "Fleetwood Mac", "A", null, now - day, now - day + 1_200_000, "[]", 1_200_000),
            )
        }
        val host = open()
        // The dump quotes each text, so searching with the quotes matches the whole title and not
        // part of a longer string.
        waitFor(host, "the record of the day") { it.contains("\"Low\"") }
        val screen = host.dump()
        assertTrue(screen, host.texts().contains("David Bowie"))
        // The clock, and one of the collection's covers drifting behind it.
        assertTrue(screen, host.texts().any { Regex("\\d{1,2}:\\d{2}").matches(it) })
        assertTrue(screen, screen.contains("model=\"https://img.example/1.jpg\"") || screen.contains("model=\"https://img.example/2.jpg\""))
        // The label is matched ignoring case, so it matches however the button styles its text.
        assertTrue(screen, host.texts().any { it.equals("Start listening", ignoreCase = true) })
        // Without the microphone granted, the screen says that listening asks for it.
        assertTrue(screen, host.texts().contains("Listening asks for the microphone."))
    }

    @Test
    fun eachSessionStateGetsItsStage() {
        // A stopped session gives the idle singleton, and the same state with away set gives the
        // away one.
        assertEquals(IdleMessage.INSTANCE, MainScreen.stageOf(screenFor(state(PlaybackState.STOPPED))))
        assertEquals(AwayMessage.INSTANCE, MainScreen.stageOf(screenFor(state(PlaybackState.STOPPED, away = true))))
        // The listening stage carries the session's status line.
        assertEquals(ListeningMessage("Listening\u2026"), MainScreen.stageOf(screenFor(state(PlaybackState.LISTENING, statusLine = "Listening\u2026"))))

        val playing = MainScreen.stageOf(screenFor(state(PlaybackState.PLAYING, play, "Now playing"))) as CountdownMessage
        assertEquals(play, playing.play)
        // The countdown is positioned at the time passed to screenFor, which is now, while the
        // play itself was matched 60 s earlier. A plain playing state has no frozen position.
        assertEquals(now, playing.positionMs)
        assertNull(playing.frozenPositionMs)
        // A copy of the playing state with a flag set and a time of now − 5,000 ms. That time
        // becomes the stage's frozenPositionMs.
        val paused = SessionState.copy(state(PlaybackState.PLAYING, play), null, null, 0f, null, false, false, null, null, true, now - 5_000, false, false, 0xcff)
        assertEquals(now - 5_000, (MainScreen.stageOf(screenFor(paused)) as CountdownMessage).frozenPositionMs)

        // A FLIP phase gives the flip stage with the turn-over line even though the status line is
        // empty.
        assertEquals(FlipMessage(null, "Turn the record over."), MainScreen.stageOf(screenFor(state(PlaybackState.FLIP, play, ""))))
        // A microphone failure is the notice of the stopped screen, whatever else it shows.
        val refused = SessionState.copy(state(PlaybackState.STOPPED), null, null, 0f, null, false, false, null,
            ListenHud.copy(ListenHud(), "Microphone permission is off.", 0.0, 0.0, 0.0, null, null, 62), false, null, false, false, 0xf7f)
        // The message comes from the ListenHud in the copied state, and screenFor exposes it as
        // the notice.
        assertEquals("Microphone permission is off.", screenFor(refused).notice)
    }

    @Test
    fun startAsksForTheMicrophoneThenStartsTheListeningServiceAndStopStopsIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val host = ComposeHost.of(activity)!!
        host.tap("Start listening")
        // Without the grant, the first tap only asks for RECORD_AUDIO and starts no service.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertNull(shadowOf(activity).nextStartedService)

        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        host.tap("Start listening")
        idle()
        // Once the permission is granted, the second tap starts ListeningService.
        assertEquals(ListeningService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)
        // Listening is armed in the settings (written in the background).
        @Suppress("UNCHECKED_CAST")
        val settings = container.settingsStore.second as Flow<UserSettings>
        val until = System.currentTimeMillis() + 10_000
        // Polled for up to 10 s, idling the looper each round. The assertion fails once the time
        // is up.
        while (!runBlocking { settings.first().listeningArmed }) {
            assertTrue("listening is not armed", System.currentTimeMillis() < until)
            idle()
            Thread.sleep(10)
        }

        // Pushing a listening state into playbackState switches the main button to STOP.
        container.playbackState.update { state(PlaybackState.LISTENING, statusLine = "Listening\u2026") }
        waitFor(host, "the stop button") { it.contains("\"STOP\"") }
        host.tap("Stop")
        idle()
        // Stop reaches the service as an intent with the STOP action. The session state then
        // records that the user revealed the display.
        assertEquals("com.vinylnowplaying.STOP", shadowOf(activity).nextStartedService.action)
        assertTrue((container.playbackState.stateFlow.value as SessionState).userRevealedDisplay)
    }

    @Test
    fun theChecklistIsReadAgainWhenTheAppComesBackToTheFront() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Robolectric reports overlays as not allowed at first.
        assertFalse(controller.get().viewModel.uiState.value.overlayAllowed)
        // The activity is paused and stopped, and the permission changes while it is in the
        // background. Restart and resume then bring it back, and the view model must read the
        // checklist again to report true.
        controller.pause().stop()
        ShadowSettings.setCanDrawOverlays(true)
        controller.restart().resume()
        assertTrue(controller.get().viewModel.uiState.value.overlayAllowed)
    }

    @Test
    fun theMainScreenFollowsTheSessionFromListeningToFlip() {
        val host = open()
        waitFor(host, "the ready screen") { it.contains("Start listening", ignoreCase = true) }

        container.playbackState.update { state(PlaybackState.LISTENING, statusLine = "Listening\u2026") }
        waitFor(host, "the listening stage") { it.contains("\"Listening\"") }
        // The meter's canvas draws the readout, and the button now stops listening.
        assertTrue(host.dump(), host.dump().contains("Canvas"))
        assertTrue(host.dump(), host.texts().any { it.equals("Stop", ignoreCase = true) })

        container.playbackState.update { state(PlaybackState.FLIP, play, "") }
        // A FLIP state replaces the listening stage with the flip card, its heading and the
        // turn-over line.
        waitFor(host, "the flip card") { it.contains("\"Flip me\"") }
        assertTrue(host.dump(), host.texts().contains("Turn the record over."))
    }
}
