/*
 * Drives the settings screen's player section through MainViewModel against a WiimServer started
 * for each test, with host names routed by the OutsideHosts system property and network service
 * discovery replaced by WiimNsdShadow. setUp builds a new AppContainer and view model. Each test
 * runs one of the scan, test or capture runners, then reads the result from the view model's
 * uiState and from the stored UserSettings. The scan has to run on the main dispatcher, so its
 * helper turns Robolectric's paused main looper until the scan job completes.
 */
package app.selronix

import android.os.Looper
import app.cache.SettingsDataStore
import app.cache.UserSettings
import app.discovery.WiimDevice
import app.ui.AppContainer
import app.ui.OutsideHosts
import com.vinylnowplaying.VinylApp
import com.vinylnowplaying.standin.WiimNsdShadow
import com.vinylnowplaying.standin.WiimServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings screen's WiiM section against the stand-in player: find it, test it, capture its input. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WiimNsdShadow::class])
class WiimSettingsTest {
    private lateinit var player: WiimServer
    private lateinit var container: AppContainer
    private lateinit var viewModel: MainViewModel

    @Before
    fun setUp() {
        player = WiimServer.start()
        // 192.168.50.99 is a player address nothing answers (a closed port).
        System.setProperty(OutsideHosts.SETTING, player.hostMapping() + ",192.168.50.99=127.0.0.1:1")
        // DELEGATE sits on the class and outlives a single test. Clearing it and app.container
        // before createContainer makes this test build its own container instead of using what an
        // earlier test left on the application.
        SettingsDataStore.DELEGATE.instance = null
        val app = RuntimeEnvironment.getApplication() as VinylApp
        app.container = null
        container = app.createContainer()
        viewModel = MainViewModel(app)
    }

    @After
    fun tearDown() {
        container.database.close()
        player.close()
        System.clearProperty(OutsideHosts.SETTING)
    }

    @Suppress("UNCHECKED_CAST")
    private fun settings(): UserSettings = runBlocking { (container.settingsStore.second as Flow<UserSettings>).first() }

    private fun state() = viewModel.uiState.value

    /** Taps "Find on this network": the scan runs from the main thread while the main looper turns. */
    private fun findOnThisNetwork() {
        // Dispatchers.Main runs on Robolectric's main looper, which only moves when the test idles
        // it, so the job starts on the next line.
        val scan = CoroutineScope(Dispatchers.Main).launch { WiimScanRunner(viewModel).run() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, state().searching)
        // The deadline is 20 s of real time. Each round advances the looper clock by 100 ms and
        // sleeps 10 ms so the network threads can answer. If the deadline passes first, searching
        // is still true and the assertion after the loop fails.
        val until = System.currentTimeMillis() + 20_000
        while (!scan.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertFalse(state().searching)
    }

    @Test
    fun findOnThisNetworkListsThePlayerFoundByMdnsAndSsdp() {
        findOnThisNetwork()

        // There is one entry, labelled with its mDNS source, although SSDP was searched as well.
        // Both discoveries of the same host end up as a single device, and the status counts one
        // player.
        assertEquals(listOf(WiimDevice(player.host(), "WiiM Pro", "mDNS _linkplay._tcp.")), state().devices)
        assertEquals("Found 1 player.", state().status)
        assertEquals(true, player.ssdpSearches() >= 1)
    }

    @Test
    fun findOnThisNetworkFindsThePlayerBySsdpAloneWhenMdnsDoesNotAnnounceIt() {
        // With this property cleared, mDNS does not report the player, so the only entry is the
        // one SSDP found, with the SSDP name and source.
        System.clearProperty(WiimServer.MDNS_PROPERTY)

        findOnThisNetwork()

        assertEquals(listOf(WiimDevice(player.host(), "Linux/4.4.194 UPnP/1.0 LinkPlay/1.0", "SSDP LinkPlay")), state().devices)
    }

    @Test
    fun testConnectionShowsNameAndStatusAndUseCurrentInputMakesItTheTrigger() = runBlocking {
        container.settingsStore.setWiimHost(player.host())
        player.setInput("line-in")
        player.setPlayback("play", 35)

        // The test run reads the current input and playback and saves the player's name. The
        // "line-in" input shows as mode 40 in the status.
        WiimTestRunner(viewModel).run()

        assertEquals("WiiM Pro: mode 40 (Line In / AUX) \u00b7 play \u00b7 vol 35", state().status)
        assertFalse(state().testing)
        assertEquals("WiiM Pro", settings().wiimName)

        player.setInput("optical")
        // Capture stores the mode of whatever input is current at that moment, so switching to
        // optical first makes the trigger 43 rather than 40.
        WiimCaptureRunner(viewModel).run()

        assertEquals("43", settings().wiimTriggerMode)
        assertEquals("Trigger set to Optical (mode 43). Logged raw so we can confirm the turntable input.", state().status)
        assertFalse(state().testing)
    }

    @Test
    fun testConnectionSaysWhatIsWrong() = runBlocking {
        // No host is stored yet, so the runner asks for one instead of connecting.
        WiimTestRunner(viewModel).run()
        assertEquals("Type the WiiM IP, or find it on this network.", state().status)

        container.settingsStore.setWiimHost("192.168.50.99")
        // This address maps to a closed local port, so the connection fails at once and no name is
        // saved.
        WiimTestRunner(viewModel).run()
        assertEquals("No answer from 192.168.50.99. Check the IP and that this tablet is on the same Wi\u2011Fi.", state().status)
        assertFalse(state().testing)
        assertEquals("", settings().wiimName)
    }
}
