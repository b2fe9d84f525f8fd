/*
 * Checks WiimWatcherService against WiimServer, a local player whose input each test switches
 * while the watcher polls its /httpapi.asp endpoint. Moving onto the trigger input must open
 * MainActivity and start ListeningService, and moving off must send ListeningService its
 * ACTION_STOP or black the main screen. A Spotify input must open Spotify instead, and
 * ACTION_SIMULATE without the overlay permission falls back to a full-screen notification. The
 * static isRunning flag and the OutsideHosts.SETTING property are shared across tests, so setUp
 * and tearDown reset both. The Robolectric queues of started activities and services are drained
 * by each assertion in turn. isTrigger, isSpotify and WiimWatchdogWorker are also called directly.
 */
package com.vinylnowplaying.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeHost
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.cache.SettingsDataStore
import app.cache.UserSettings
import app.discovery.PlayerStatus
import app.display.SessionState
import app.ui.AppContainer
import app.ui.OutsideHosts
import app.watcher.WATCHDOG_WORK
import app.watcher.onWatcherStarted
import com.vinylnowplaying.MainActivity
import com.vinylnowplaying.VinylApp
import com.vinylnowplaying.standin.Start
import com.vinylnowplaying.standin.WiimServer
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowSettings

/** The WiiM watcher against the stand-in player, its simulated switch and its watchdog. */
@RunWith(RobolectricTestRunner::class)
class WiimWatcherServiceTest {
    private lateinit var player: WiimServer
    private lateinit var container: AppContainer
    private lateinit var app: VinylApp
    /**
     * Robolectric records each startActivity and startService of the app here. nextStartedActivity
     * and nextStartedService remove the oldest entry and give null when none is left, which the
     * assertNull checks rely on.
     */
    private lateinit var device: ShadowApplication

    @Before
    fun setUp() {
        player = WiimServer.start()
        System.setProperty(OutsideHosts.SETTING, player.hostMapping())
        SettingsDataStore.DELEGATE.instance = null
        app = RuntimeEnvironment.getApplication() as VinylApp
        app.container = null
        container = app.createContainer()
        device = shadowOf(app)
        // isRunning is static, so it outlives the previous test's service; resetting it here means
        // the watchdog test starts from a stopped watcher.
        WiimWatcherService.isRunning.set(false)
    }

    @After
    fun tearDown() {
        WiimWatcherService.isRunning.set(false)
        container.database.close()
        player.close()
        System.clearProperty(OutsideHosts.SETTING)
    }

    @Suppress("UNCHECKED_CAST")
    private fun settings(): UserSettings = runBlocking { (container.settingsStore.second as Flow<UserSettings>).first() }

    /**
     * Same polling as in ListeningServiceTest, but with a 15 s limit, and the failure names only
     * what was awaited.
     */
    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("no $what")
        throw AssertionError()
    }

    private fun watchThePlayer() = runBlocking {
        container.settingsStore.setWiimHost(player.host())
        container.settingsStore.setWiimAutoOpen(true)
    }

    @Test
    fun watcherOpensTheAppAndListensWhenThePlayerSwitchesToTheCapturedInputAndStopsWhenItLeaves() {
        // "Use current input" while the turntable plays through the optical input.
        player.setInput("optical")
        // Copies the mode fetchStatus reports for the player's current input into the trigger
        // mode, so optical becomes the trigger.
        runBlocking { container.settingsStore.setWiimTriggerMode(container.wiimClient.fetchStatus(player.host()).mode) }
        assertEquals("43", settings().wiimTriggerMode)
        watchThePlayer()
        // With the overlay permission granted, the watcher opens MainActivity itself; the simulate
        // test turns the permission off and gets a notification instead.
        ShadowSettings.setCanDrawOverlays(true)

        // Already on the trigger input when the watcher starts: its first poll starts nothing.
        val watcher = startWatcher()
        assertTrue(WiimWatcherService.isRunning.get())
        waitFor("a poll") { player.requestCount("/httpapi.asp").takeIf { it >= 1 } }
        // The extra 200 ms gives the handling of that first poll time to start something, so the
        // two assertNull checks show it started nothing.
        Thread.sleep(200)
        assertNull(device.nextStartedActivity)
        assertNull(device.nextStartedService)

        player.setInput("wifi")
        val stop = waitFor("listening stopped") { device.nextStartedService }
        assertEquals(ListeningService::class.java.name, stop.component!!.className)
        assertEquals(ListeningService.ACTION_STOP, stop.action)
        assertNull(device.nextStartedActivity)

        player.setInput("optical")
        val opened = waitFor("the app opened") { device.nextStartedActivity }
        assertEquals(WiimWatcherService.MAIN_ACTIVITY, opened.component!!.className)
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Service
        // rather than from an Activity.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val listen = waitFor("listening started") { device.nextStartedService }
        assertEquals(ListeningService::class.java.name, listen.component!!.className)
        // A start with no action is the plain listening start, as opposed to the ACTION_STOP start
        // seen above.
        assertNull(listen.action)
        // Polled as well, since the flag may be written after the two starts have been recorded.
        waitFor("listening armed") { settings().listeningArmed.takeIf { it } }

        // Stopping by intent must clear isRunning and end the service through its own stop, which
        // isStoppedBySelf shows.
        watcher.withIntent(Intent().setAction(WiimWatcherService.ACTION_STOP)).startCommand(0, 2)
        assertFalse(WiimWatcherService.isRunning.get())
        assertTrue(shadowOf(watcher.get()).isStoppedBySelf)
    }

    private fun startWatcher() =
        Robolectric.buildService(WiimWatcherService::class.java, Intent().putExtra("reason", "settings")).create().startCommand(0, 1)

    @Test
    fun leavingTheTriggerInputBlacksTheMainScreenAndATapShowsTheClock() {
        player.setInput("line-in")
        watchThePlayer()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = ComposeHost.of(activity)!!
        // Matches a quoted clock in the dump, such as "7:05" or "12:30".
        val clock = Regex("\"\\d{1,2}:\\d{2}\"")
        startWatcher()
        waitFor("a poll") { player.requestCount("/httpapi.asp").takeIf { it >= 1 } }

        player.setInput("hdmi")
        waitFor("the black stage") { (container.playbackState.stateFlow.value as SessionState).awayFromVinyl.takeIf { it } }
        // Runs the main looper's pending work so the Compose screen reflects the new state before
        // it is dumped.
        shadowOf(Looper.getMainLooper()).idle()
        // The dump doubles as the failure message, so a failed check prints the whole screen.
        assertFalse(host.dump(), clock.containsMatchIn(host.dump()))
        assertFalse(host.dump(), host.texts().any { it.equals("Start listening", ignoreCase = true) })

        host.tapScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.dump(), clock.containsMatchIn(host.dump()))
    }

    @Test
    fun aSwitchToSpotifyOpensSpotifyAndDoesNotListen() {
        Start.installSpotify(app)
        watchThePlayer()
        runBlocking { container.settingsStore.setSpotifyAutoOpen(true) }
        startWatcher()
        waitFor("a poll") { player.requestCount("/httpapi.asp").takeIf { it >= 1 } }

        player.setInput("spotify")
        val opened = waitFor("Spotify opened") { device.nextStartedActivity }
        assertEquals(WiimWatcherService.SPOTIFY_PACKAGE, opened.component!!.packageName)
        assertNull(device.nextStartedService)
    }

    @Test
    fun simulatedSwitchStartsListeningAndOffersTheAppWithoutTheOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(false)

        val watcher = Robolectric.buildService(
            WiimWatcherService::class.java,
            Intent().setAction(WiimWatcherService.ACTION_SIMULATE).putExtra("reason", "simulate"),
        ).create().startCommand(0, 1)

        // Read at once, without waitFor, so the simulate action must start ListeningService before
        // startCommand returns.
        val listen = device.nextStartedService
        assertEquals(ListeningService::class.java.name, listen.component!!.className)
        assertNull(device.nextStartedActivity)
        val offer = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(WiimWatcherService.OPEN_NOTIFICATION_ID)
        assertNotNull(offer.fullScreenIntent)
        // savedIntent is the Intent inside the full-screen PendingIntent, so its component is what
        // opening the offer would launch.
        assertEquals(WiimWatcherService.MAIN_ACTIVITY, shadowOf(offer.fullScreenIntent).savedIntent.component!!.className)
        // Auto-open is off, so the watcher has nothing to watch and ends itself.
        waitFor("the watcher ended") { shadowOf(watcher.get()).isStoppedBySelf.takeIf { it } }
        assertFalse(WiimWatcherService.isRunning.get())
    }

    @Test
    fun triggerIsTheChosenInputAndSpotifyCountsOnlyWhenItsAutoOpenIsOn() {
        val lineIn = PlayerStatus("40", "play", "30", null, null, "")
        val spotify = PlayerStatus("31", "play", "30", "Spotify", null, "")
        val spotifyByMode = PlayerStatus("31", "play", "30", null, null, "")
        val defaults = UserSettings()
        // Filled positionally, so reordering UserSettings' constructor parameters of the same type
        // would change this case without any error at build time.
        val spotifyOn = UserSettings("", "", 20, 0.5f, 0.65f, defaults.visualizerStyle, false, 0L, "h", "", " ", true, null, true, "31, 33")

        assertTrue(WiimWatcherService.isTrigger(lineIn, defaults))
        // A status that counts as Spotify under spotifyOn is not also taken as a trigger.
        assertFalse(WiimWatcherService.isTrigger(spotifyByMode, spotifyOn))
        assertFalse(WiimWatcherService.isSpotify(spotify, defaults))
        assertFalse(WiimWatcherService.isSpotify(lineIn, spotifyOn))
        assertTrue(WiimWatcherService.isSpotify(spotifyByMode, spotifyOn))
        // A lowercase "spotify" source name counts too.
        assertTrue(WiimWatcherService.isSpotify(PlayerStatus("10", "play", "30", "spotify", null, ""), spotifyOn))
        assertFalse(WiimWatcherService.isSpotify(PlayerStatus("41", "play", "30", null, null, ""), spotifyOn))
    }

    @Test
    fun watchdogStartsTheWatcherAgainWhenItIsNotRunning() {
        watchThePlayer()
        // The worker is built by hand and doWork is called directly, so no WorkManager scheduling
        // is involved in these checks.
        val worker = WiimWatchdogWorker(app, workerParameters())

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // Taking this start also empties the queue, so the assertNull checks below see only starts
        // made after it.
        val restart = device.nextStartedService
        assertEquals(WiimWatcherService::class.java.name, restart.component!!.className)
        assertEquals("watchdog", restart.getStringExtra("reason"))

        // A running watcher is left alone, and so is one the settings turned off.
        WiimWatcherService.isRunning.set(true)
        runBlocking { worker.doWork() }
        assertNull(device.nextStartedService)
        WiimWatcherService.isRunning.set(false)
        runBlocking { container.settingsStore.setWiimAutoOpen(false) }
        runBlocking { worker.doWork() }
        assertNull(device.nextStartedService)

        // Starting the watcher from the settings enqueues the watchdog once.
        onWatcherStarted(app)
        onWatcherStarted(app)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(WATCHDOG_WORK).get().size)
    }

    /**
     * Every executor runs its task on the calling thread, so the worker runs inside the test. The
     * progress and foreground updaters throw, so any setProgress or setForeground call from doWork
     * would fail the test.
     */
    private fun workerParameters(): WorkerParameters {
        val direct = Executor { it.run() }
        return WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _: Context, _: UUID, _: Data -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
    }
}
