package app.selronix

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.cache.AppSettings
import app.cache.TimerState
import app.cache.UserSettings
import app.stats.DetectorState
import app.stats.SessionSummary
import app.stats.computeStats
import app.ui.AppContainer
import app.watcher.onWatcherStarted
import com.vinylnowplaying.VinylApp
import com.vinylnowplaying.service.ListeningService
import com.vinylnowplaying.service.WiimWatcherService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Assumes the Application is a VinylApp; any other type throws ClassCastException.
     */
    val container: AppContainer = (app as VinylApp).container

    // Emits the current time every 250 ms so the time-based flows below recompute.
    private val ticker = flow { WiimPollLoop { emit(it) }.run() }

    /**
     * ticker is a cold flow, so every combine that collects it runs its own 250 ms loop.
     * WhileSubscribed(5000) keeps upstream alive 5 s after the last subscriber leaves, so brief
     * unsubscribes do not restart it.
     */
    val listeningStatus = combine(container.listener.state, ticker) { state, now -> toListeningStatus(state, now) }
        .distinctUntilChanged()
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            ListeningStatus("Ready", emptyList(), DetectorState(), null)
        )

    val settings = (container.wiimApi.second as Flow<UserSettings>)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), AppSettings())

    /**
     * Recomputed every tick even when the database list is unchanged.
     */
    val sessions = combine(container.database.playSessionDao().observeRecent(), ticker) { list, now -> sessionsAt(list, now) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * Depends on sessions, so play counts follow new sessions and also recompute every tick.
     */
    private val collection = combine(container.database.collectionDao().observeAll(), sessions) { items, played ->
        withPlayCounts(items, played)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * The initial value is computed once at construction from empty lists and the current time.
     */
    val stats = combine(sessions, collection, ticker) { played, items, now -> computeStats(played, items, now) }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            computeStats(emptyList(), emptyList(), System.currentTimeMillis())
        )

    val recent = combine(collection, ticker) { items, now -> recentlyPlayed(items, now) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    val nowPlaying = combine(collection, ticker) { items, now -> currentRecord(items, now) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val summary = combine(sessions, settings) { played, current -> summarize(played, current) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), SessionSummary(0.0, null))

    val selection = MutableStateFlow<Long?>(null)
    val selectedFlow = selection.asStateFlow()

    /**
     * Must stay below listeningStatus. Initializers run in declaration order, and the launched
     * logger can start at once and read it.
     */
    init {
        viewModelScope.launch { ListeningStatusLogger(this@MainViewModel).run() }
    }

    val uiState = MutableStateFlow(PlayMode(false, emptyList(), "", false, true, false, false, true, false))
    val uiStateFlow = uiState.asStateFlow()

    val monitorState = container.monitor.state

    val devices = container.discovery.devices
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    val logLines = container.shortRetryPolicy.lines
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    val timerState = container.timer.state
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), TimerState(0, 15, 0, null, false))

    /**
     * Stopping sends the stop action on a startService intent rather than calling stopService.
     */
    fun toggleWatcher(context: Context, enabled: Boolean) {
        val intent = Intent(context, WiimWatcherService::class.java).putExtra("reason", "settings")
        if (enabled) {
            context.startForegroundService(intent)
            onWatcherStarted(context)
        } else {
            context.startService(intent.setAction("com.vinylnowplaying.WIIM_STOP"))
        }
        // Service start and stop are asynchronous, so watcherRunning may still show the old state
        // here.
        refreshPermissionStatus()
    }

    fun startListeningService(context: Context) {
        // The settings write is launched and not awaited, so it can finish after the service
        // starts.
        viewModelScope.launch { WatcherRefreshTrigger(this@MainViewModel).run() }
        context.startForegroundService(Intent(context, ListeningService::class.java))
    }

    fun requestBatteryUnrestrictedAccess(context: Context) {
        val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
        intent.data = Uri.parse("package:" + context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the per-app request cannot be launched, this falls back to the general
        // battery-optimization list. A second failure is ignored, and the log line is written
        // either way.
        val result = runCatching { context.startActivity(intent) }
        if (result.isFailure) {
            val fallback = Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS")
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { context.startActivity(fallback) }
        }
        container.shortRetryPolicy.log("Opened battery unrestricted prompt")
    }

    fun requestFullScreenIntentAccess(context: Context) {
        val intent = Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT")
        intent.data = Uri.parse("package:" + context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Failures are swallowed; the log line is written even when nothing opened.
        runCatching { context.startActivity(intent) }
        container.shortRetryPolicy.log("Opened full-screen intent permission settings")
    }

    fun requestOverlayAccess(context: Context) {
        val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
        intent.data = Uri.parse("package:" + context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
        container.shortRetryPolicy.log("Opened display-over-other-apps permission settings")
    }

    /**
     * Queries all system state before the compareAndSet loop, so retries do not query again.
     * canUseFullScreenIntent needs API 34.
     */
    fun refreshPermissionStatus() {
        val context = getApplication<Application>()
        val notificationManager = context.getSystemService(NotificationManager::class.java)
        val canUseFullScreenIntent = notificationManager.canUseFullScreenIntent()
        val canDrawOverlays = Settings.canDrawOverlays(context)
        val ignoringBatteryOptimizations = context.getSystemService(PowerManager::class.java)
            .isIgnoringBatteryOptimizations(context.packageName)
        val notificationsEnabled = notificationManager.areNotificationsEnabled()
        val m = uiState
        while (true) {
            val value = m.value
            val current = value
            if (m.compareAndSet(
                    value,
                    current.copy(
                        canUseFullScreenIntent = canUseFullScreenIntent,
                        canDrawOverlays = canDrawOverlays,
                        ignoringBatteryOptimizations = ignoringBatteryOptimizations,
                        notificationsEnabled = notificationsEnabled,
                        watcherRunning = WiimWatcherService.isRunning.get()
                    )
                )
            ) break
        }
    }
}
