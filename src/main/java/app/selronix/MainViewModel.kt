/*
 * Turns the container's playback state, database, settings, sync progress and logs into StateFlows
 * for the screens, and passes screen actions on to coroutines, services and system settings pages.
 * Time-based values combine their sources with a shared ticker, so they recompute as the clock
 * moves even when the data does not. Most derived flows use WhileSubscribed(5000L), so upstream
 * collection stops 5 s after the last collector leaves and restarts with the next one. uiState is
 * the mutable setup state, which this class and the WiiM runners replace through compareAndSet
 * retry loops.
 */
package app.selronix

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.cache.CollectionState
import app.cache.SyncProgress
import app.cache.UserSettings
import app.display.ListenHud
import app.display.StylusReading
import app.display.VisualStyle
import app.screen.HomeScreen
import app.ui.AppContainer
import app.watcher.onWatcherStarted
import com.vinylnowplaying.VinylApp
import com.vinylnowplaying.service.ListeningService
import com.vinylnowplaying.service.WiimWatcherService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The Application must be a VinylApp; with any other class this cast throws when the view
     * model is created.
     */
    val container: AppContainer = (app as VinylApp).container

    // Emits the current time every 250 ms so the time-based flows below recompute.
    private val ticker = flow { ClockTicker { emit(it) }.run() }

    /**
     * toListeningStatus reruns on each playback change and each tick, and equal HomeScreen results
     * are dropped; screens see "Ready" with no levels until the first result.
     */
    val listeningStatus = combine(container.playbackState.state, ticker) { state, now -> toListeningStatus(state, now) }
        .distinctUntilChanged()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            HomeScreen("Ready", emptyList<Float>(), ListenHud(), null)
        )

    /**
     * The cast is unchecked; settings read as UserSettings() defaults until the store's first
     * emission.
     */
    val settings = (container.settingsStore.second as Flow<UserSettings>)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), UserSettings())

    /**
     * sessionsAt gets the current time on every tick, so the list can change with no new database
     * rows.
     */
    val sessions = combine(container.database.playSessionDao().observeRecent(), ticker) { list, now -> sessionsAt(list, now) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * withLastPlayed reruns when the collection rows or the sessions value change, so last-played
     * data follows the time-based sessions list.
     */
    private val collection = combine(container.database.collectionDao().observeAll(), sessions) { items, played ->
        withLastPlayed(items, played)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * The initial value is computed here, once, at construction, from empty lists and the wall
     * clock at that moment.
     */
    val stats = combine(sessions, collection, ticker) { played, items, now -> computeStats(played, items, now) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            computeStats(emptyList(), emptyList(), System.currentTimeMillis())
        )

    val shelfCovers = combine(collection, ticker) { items, now -> coverUrls(items, now) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * pickRecordOfTheDay gets the current time on each tick; the value is null until its first
     * result.
     */
    val recordOfTheDay = combine(collection, ticker) { items, now -> pickRecordOfTheDay(items, now) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /**
     * No ticker here: the reading changes only when sessions or settings change, and starts as
     * StylusReading(0.0, null).
     */
    val stylusReading = combine(sessions, settings) { played, current -> summarize(played, current) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), StylusReading(0.0, null))

    val selection = MutableStateFlow<Long?>(null)
    val selectedFlow = selection.asStateFlow()

    init {
        // Properties are initialized in textual order and the logger may start collecting before
        // the constructor returns, so this block must stay below container and listeningStatus,
        // which it reads; it runs until viewModelScope is cancelled.
        viewModelScope.launch { ListeningStatusLogger(this@MainViewModel).run() }
    }

    /**
     * The one mutable setup state: devices below is derived from it, and screens read it through
     * uiStateFlow.
     */
    val uiState = MutableStateFlow(SetupState(false, emptyList(), "", false, true, false, false, true, false))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * The unconverted progress flow; syncProgress below shares the same source as a StateFlow
     * starting at SyncProgress().
     */
    val syncProgressFlow = container.collectionSync.progress

    val devices = uiState.map { it.devices }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * Reads the same WiiM log flow as wiimLogLines, cast here only to Flow and re-shared with an
     * empty start list.
     */
    val logLines = (container.wiimLog.flow as Flow<List<String>>)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    val syncProgress = container.collectionSync.progress
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), SyncProgress())

    /** The collection sync as the settings screen shows it: whether it runs, and its status line. */
    val collectionState = container.collectionSync.progress
        .map { CollectionState(it.running, it.message) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CollectionState(false, ""))

    /** The debug log's two lists: listening events, and WiiM and settings events. */
    @Suppress("UNCHECKED_CAST")
    val listeningLogLines = container.listeningLog.flow as StateFlow<List<String>>
    /**
     * These casts check only the StateFlow type, not the element type; if a log's flow is not a
     * StateFlow, creating the view model throws.
     */
    @Suppress("UNCHECKED_CAST")
    val wiimLogLines = container.wiimLog.flow as StateFlow<List<String>>

    // The settings screen's callbacks: each saves one setting through its helper.
    fun setDiscogsToken(token: String) {
        // Each setter returns before its save finishes, so settings may still show the old value
        // right after the call.
        viewModelScope.launch { setDiscogsTokenSuspend(this@MainViewModel, token) }
    }

    fun setDiscogsUsername(username: String) {
        viewModelScope.launch { setDiscogsUsernameSuspend(username) }
    }

    fun setSilenceSeconds(seconds: Int) {
        viewModelScope.launch { setSilenceSecondsSuspend(this@MainViewModel, seconds) }
    }

    fun setSensitivity(sensitivity: Float) {
        viewModelScope.launch { setSensitivitySuspend(sensitivity) }
    }

    fun setVisualizerContrast(contrast: Float) {
        viewModelScope.launch { setVisualizerContrastSuspend(contrast) }
    }

    fun setVisualizerStyle(style: VisualStyle) {
        viewModelScope.launch { setVisualizerStyleSuspend(this@MainViewModel, style) }
    }

    fun setStylusRatedHours(hours: Float?) {
        viewModelScope.launch { setStylusRatedHoursSuspend(this@MainViewModel, hours) }
    }

    fun setSpotifyAutoOpen(on: Boolean) {
        viewModelScope.launch { setSpotifyAutoOpenSuspend(this@MainViewModel, on) }
    }

    fun setSpotifyModes(modes: String) {
        viewModelScope.launch { setSpotifyModesSuspend(modes) }
    }

    fun setWiimHost(host: String) {
        viewModelScope.launch { setWiimHostSuspend(this@MainViewModel, host) }
    }

    fun setWiimTriggerMode(mode: String) {
        viewModelScope.launch { setWiimTriggerModeSuspend(this@MainViewModel, mode) }
    }

    fun setWiimAutoOpen(context: Context, on: Boolean) {
        viewModelScope.launch { autoOpenSuspend(on, this@MainViewModel, context) }
    }

    fun syncCollection() {
        viewModelScope.launch { syncSuspend(this@MainViewModel) }
    }

    /**
     * A setup-checklist action: 0 overlay, 1 battery, 2 notification settings, 3 simulate a Line In
     * switch, anything else full-screen intents.
     */
    fun settingsAction(context: Context, kind: Int): () -> Unit {
        // SettingsActions is built once with the kind and context given now; the returned lambda
        // reruns that same action on every call.
        val action = SettingsActions(this, context, kind)
        return { action.run() }
    }

    fun toggleWatcher(context: Context, enabled: Boolean) {
        // Starting and stopping share this intent and its "reason" extra; stopping adds the stop
        // action and delivers it with startService.
        val intent = Intent(context, WiimWatcherService::class.java).putExtra("reason", "settings")
        if (enabled) {
            context.startForegroundService(intent)
            onWatcherStarted(context)
        } else {
            context.startService(intent.setAction("com.vinylnowplaying.WIIM_STOP"))
        }
        // Service start and stop run asynchronously, so the watcherRunning value read here may
        // still show the state from before this call.
        refreshPermissionStatus()
    }

    fun startListeningService(context: Context) {
        // The armer lives in viewModelScope, so it is cancelled when the view model is cleared;
        // the service's lifetime is separate.
        viewModelScope.launch { ListeningArmer(this@MainViewModel).run() }
        context.startForegroundService(Intent(context, ListeningService::class.java))
    }

    fun requestBatteryUnrestrictedAccess(context: Context) {
        val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
        intent.data = Uri.parse("package:" + context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no activity handles the per-app request, startActivity throws and the general battery
        // optimization list is tried; a failure there is ignored, and the log line is written
        // either way.
        val result = runCatching { context.startActivity(intent) }
        if (result.isFailure) {
            val fallback = Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS")
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { context.startActivity(fallback) }
        }
        container.wiimLog.log("Opened battery unrestricted prompt")
    }

    fun requestFullScreenIntentAccess(context: Context) {
        val intent = Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT")
        intent.data = Uri.parse("package:" + context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
        container.wiimLog.log("Opened full-screen intent permission settings")
    }

    fun requestOverlayAccess(context: Context) {
        val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
        intent.data = Uri.parse("package:" + context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
        container.wiimLog.log("Opened display-over-other-apps permission settings")
    }

    /**
     * Queries all system state before the compareAndSet loop, so retries do not query again.
     * canUseFullScreenIntent exists from API 34; below it full-screen intents need no grant.
     */
    fun refreshPermissionStatus() {
        val context = getApplication<Application>()
        val notificationManager = context.getSystemService(NotificationManager::class.java)!!
        val canUseFullScreenIntent = Build.VERSION.SDK_INT < 34 || notificationManager.canUseFullScreenIntent()
        val canDrawOverlays = Settings.canDrawOverlays(context)
        val ignoringBatteryOptimizations = context.getSystemService(PowerManager::class.java)!!
            .isIgnoringBatteryOptimizations(context.packageName)
        val notificationsEnabled = notificationManager.areNotificationsEnabled()
        val state = uiState
        while (true) {
            val value = state.value
            // compareAndSet fails if another writer replaced uiState after the read; the loop then
            // copies the newer value, keeping its other fields. Only watcherRunning is read inside
            // the loop, so each retry reads it again.
            if (state.compareAndSet(
                    value,
                    value.copy(
                        fullScreenIntentAllowed = canUseFullScreenIntent,
                        overlayAllowed = canDrawOverlays,
                        batteryUnrestricted = ignoringBatteryOptimizations,
                        notificationsAllowed = notificationsEnabled,
                        watcherRunning = WiimWatcherService.isRunning.get()
                    )
                )
            ) break
        }
    }
}
