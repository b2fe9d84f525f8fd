/*
 * Composes SettingsScreen, SetupChecklist and the debug log with every callback routed through a
 * real MainViewModel and AppContainer. The tests then drive these screens by typing, tapping,
 * toggling and sliding through ComposeHost. Writes are checked in the stored UserSettings and, for
 * the restart case, through a second SettingsStore built on the same application. Text fields save
 * after a delay, and syncing and saving happen off the main thread. The tests therefore wait with
 * waitUntil, which advances Robolectric's paused main looper in one-second steps while real time
 * passes. setUp starts the local servers and the host mapping before the container exists.
 * tearDown closes the database, stops the servers and clears the mapping.
 */
package app.ui7

import android.Manifest
import android.app.NotificationManager
import android.content.ClipboardManager
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ComposeHost
import app.cache.CollectionState
import app.cache.SettingsDataStore
import app.cache.SettingsStore
import app.cache.UserSettings
import app.display.VisualStyle
import app.selronix.MainViewModel
import app.selronix.SetupState
import app.ui.AppContainer
import app.ui.OutsideHosts
import app.ui4.UiScreens
import com.vinylnowplaying.VinylApp
import com.vinylnowplaying.standin.StandInServers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The settings screen, its checklist and the debug log, driven the way a user drives them, through MainViewModel. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private lateinit var servers: StandInServers
    private lateinit var app: VinylApp
    private lateinit var container: AppContainer
    private lateinit var vm: MainViewModel

    @Before
    fun setUp() {
        servers = StandInServers.start()
        System.setProperty(OutsideHosts.SETTING, servers.hostMapping())
        app = RuntimeEnvironment.getApplication() as VinylApp
        // Static store state and the application's container are cleared so that createContainer
        // builds both afresh for this test.
        SettingsDataStore.DELEGATE.instance = null
        app.container = null
        container = app.createContainer()
        vm = MainViewModel(app)
    }

    @After
    fun tearDown() {
        container.database.close()
        servers.close()
        System.clearProperty(OutsideHosts.SETTING)
    }

    private fun idle(seconds: Long = 0) {
        // idleFor moves the paused looper clock forward and runs whatever falls due, and idle then
        // runs anything posted meanwhile. With the default of 0, only tasks already due run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Defaults to the container's store. Passing a newly built SettingsStore reads what was
     * persisted instead.
     */
    private fun storedSettings(store: SettingsStore = container.settingsStore): UserSettings =
        runBlocking { @Suppress("UNCHECKED_CAST") (store.second as Flow<UserSettings>).first() }

    /** Waits (letting the main looper run) until [done] holds. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        // There is a 10 s real-time limit. Each round moves the looper clock by 1 s, so delayed
        // saves fire within a few rounds, and sleeps 20 ms so background threads can progress.
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > until) throw AssertionError("timed out waiting for $what")
            idle(1)
            Thread.sleep(20)
        }
    }

    /** The settings screen as the app shows it, each callback through the view model. */
    private fun settingsScreen(
        host: ComposeHost,
        settings: () -> UserSettings,
        collection: () -> CollectionState = { vm.collectionState.value },
    ) {
        // host.context is the activity. It is passed on to settingsAction and setWiimAutoOpen,
        // which take a context.
        val activity = host.context
        // settings and collection are called inside the content lambda, so each composition shows
        // what they return at that moment. The callbacks left as empty lambdas are not driven by
        // these tests.
        host.setContent { c: Any?, _: Any? ->
            ScreensKt.SettingsScreen(
                settings(), 0.0,
                { vm.setDiscogsToken(it as String) },
                { vm.setDiscogsUsername(it as String) },
                { vm.setSilenceSeconds(it as Int) },
                { vm.setSensitivity(it as Float) },
                { vm.setVisualizerContrast(it as Float) },
                { vm.setVisualizerStyle(it as VisualStyle) },
                { vm.setStylusRatedHours(it as Float?) },
                { vm.setSpotifyAutoOpen(it as Boolean) },
                { vm.setSpotifyModes(it as String) },
                { },
                collection(),
                { vm.syncCollection() },
                vm.uiState.value,
                { vm.setWiimHost(it as String) },
                { vm.setWiimAutoOpen(activity, it as Boolean) },
                { vm.setWiimTriggerMode(it as String) },
                { }, { }, { }, { },
                vm.settingsAction(activity, 4), vm.settingsAction(activity, 0), vm.settingsAction(activity, 1),
                vm.settingsAction(activity, 2), vm.settingsAction(activity, 3),
                { vm.refreshPermissionStatus() },
                Modifier, c as Composer, 0, 0, 0,
            )
            kotlin.Unit
        }
        // Runs the first composition and its effects before the test starts typing.
        idle()
    }

    /**
     * Sliders are counted in tree order. In these tests index 0 is the silence seconds, 1 the
     * sensitivity and 2 the visualizer contrast, as the restart assertions show.
     */
    private fun slider(host: ComposeHost, index: Int): LayoutNode =
        host.nodes().filter { it.kind == "Slider" }[index]

    private fun slide(host: ComposeHost, index: Int, value: Float) {
        // onValueChange is called with the new value, as a drag would, and the tree is then
        // recomposed so the slider holds that value.
        androidx.compose.runtime.internal.Lambdas.invoke(slider(host, index).actions["onValueChange"], value)
        host.recomposeNow()
        // The slider is looked up again after recomposition, so onValueChangeFinished comes from
        // the composition that already saw the new value. The two calls together stand for one
        // completed drag.
        androidx.compose.runtime.internal.Lambdas.invoke(slider(host, index).actions["onValueChangeFinished"])
        host.recomposeNow()
    }

    @Test
    fun everySettingWrittenOnTheScreenComesBackAfterARestart() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = ComposeHost(activity)
        // Holds the settings the screen shows, which are the ones stored before any typing. The
        // screen's lambda reads this variable.
        var shown = storedSettings()
        settingsScreen(host, { shown })

        host.type("Discogs personal access token", "my-token")
        host.type("Discogs username", "crate_digger")
        host.type("Rated hours", "750")
        host.type("Spotify mode numbers", "31,32")
        // The address is typed with a scheme and a trailing slash. Only the bare address is
        // stored, as the wait below expects.
        host.type("WiiM IP address", "http://10.0.0.9/")
        slide(host, 0, 42f)
        slide(host, 1, 0.25f)
        slide(host, 2, 0.8f)
        // "Segmented" selects VisualStyle.SEGMENTED, and the toggle below sets spotifyAutoOpen.
        host.tap("Segmented")
        host.toggle("Open Spotify when WiiM switches to it")
        // The trigger choices include the modes typed above. Picking the one labelled mode 31
        // stores "31" as the trigger.
        host.tap(host.texts().first { it.endsWith("mode 31") })

        // Text fields save after a pause in typing.
        waitUntil("the settings to be saved") {
            // Only these fields are waited for. The username, sensitivity and contrast are checked
            // afterwards, once a new store reads everything back.
            val s = storedSettings()
            s.discogsToken == "my-token" && s.wiimHost == "10.0.0.9" && s.stylusRatedHours == 750f &&
                s.spotifyModes == "31,32" && s.spotifyAutoOpen && s.wiimTriggerMode == "31" &&
                s.visualizerStyle == VisualStyle.SEGMENTED && s.silenceSeconds == 42
        }

        // A new store over the same files, as after a restart.
        val restarted = storedSettings(SettingsStore(app))
        // These values come from a SettingsStore created just above, not the container's, so they
        // were read back from storage.
        assertEquals("my-token", restarted.discogsToken)
        assertEquals("crate_digger", restarted.discogsUsername)
        assertEquals(42, restarted.silenceSeconds)
        // Float settings are compared with a 0.001 tolerance.
        assertEquals(0.25f, restarted.sensitivity, 0.001f)
        assertEquals(0.8f, restarted.visualizerContrast, 0.001f)
        assertEquals(VisualStyle.SEGMENTED, restarted.visualizerStyle)
        assertEquals(750f, restarted.stylusRatedHours!!, 0.001f)
        assertTrue(restarted.spotifyAutoOpen)
        assertEquals("31,32", restarted.spotifyModes)
        assertEquals("10.0.0.9", restarted.wiimHost)
        assertEquals("31", restarted.wiimTriggerMode)
        shown = restarted
    }

    @Test
    fun aProfileAddressTypedAsTheUsernameKeepsTheUsername() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = ComposeHost(activity)
        settingsScreen(host, { storedSettings() })

        // A full profile address is typed. Only the name in its user path segment is kept, and the
        // trailing slash and query are dropped.
        host.type("Discogs username", "https://www.discogs.com/user/crate_digger/?tab=collection")
        waitUntil("the username to be saved") { storedSettings().discogsUsername == "crate_digger" }
    }

    @Test
    fun syncButtonSyncsTheCollectionAndShowsItsStatus() {
        runBlocking {
            // The token and username are stored before the screen is composed, so the first tap of
            // the sync button starts from a configured store.
            container.settingsStore.setDiscogsToken("standin-discogs-token")
            container.settingsStore.setDiscogsUsername("crate_digger")
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = ComposeHost(activity)
        settingsScreen(host, { storedSettings() })

        host.tap("SYNC COLLECTION")
        // The wait ends only when the view model has stopped syncing and shows a status, and the
        // container's sync progress is no longer running. The database check below therefore sees
        // the finished sync.
        waitUntil("the sync to finish") {
            val state = vm.collectionState.value
            !state.syncing && state.status.isNotBlank() && !container.collectionSync.progress.value.running
        }
        val items = runBlocking { container.database.collectionDao().getAll() }
        assertTrue("the collection is in the database", items.isNotEmpty())
        host.recomposeNow()
        // Calling setContent again composes the screen with the collection state as it is now. Its
        // status text must then appear among the texts.
        settingsScreen(host, { storedSettings() })
        assertTrue(host.dump(), host.texts().contains(vm.collectionState.value.status))
    }

    @Test
    fun checklistShowsAGrantedAndADeniedPermission() {
        // Notifications are turned off and overlays allowed through Robolectric's shadows.
        // refreshPermissionStatus reads both into uiState before the checklist is composed.
        shadowOf(app.getSystemService(NotificationManager::class.java)!!).setNotificationsEnabled(false)
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        vm.refreshPermissionStatus()
        val host = ComposeHost(app)
        host.setContent { c: Any?, _: Any? ->
            ScreensKt.SetupChecklist(vm.uiState.value, { }, { }, { }, { }, c as Composer, 0)
            kotlin.Unit
        }
        val texts = host.texts()
        // Each checklist label is followed in the texts by its status, so the entry after the
        // label is the answer.
        assertEquals("Granted", texts[texts.indexOf("Display over other apps") + 1])
        assertEquals("Not granted", texts[texts.indexOf("Notifications allowed") + 1])
    }

    @Test
    fun copyLogPutsBothLogsOnTheClipboard() {
        // One line goes into each of the container's two logs, and the copied text must contain
        // both.
        container.listeningLog.log("Now playing Second Song")
        container.wiimLog.log("WiiM test ok")
        val host = ComposeHost(app)
        host.setContent { c: Any?, _: Any? ->
            UiScreens.showDebugLog(
                vm.listeningLogLines.value, vm.wiimLogLines.value, { }, "", "", Modifier, c as Composer, 0,
            )
            kotlin.Unit
        }
        // Copy writes to the system clipboard, read back below, and the screen then shows
        // "Copied".
        host.tap("Copy log")
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("WiiM test ok") && clip.contains("Now playing Second Song"))
        assertTrue(host.texts().contains("Copied"))
    }
}
