/*
 * Runs a foreground service whose launched job polls the player's status. Each answer updates two
 * volatile fields: the last mode seen and whether it matched the trigger input. A change of that
 * match between answers calls enter or leave, which start or stop ListeningService, arm or disarm
 * listening in the settings store, and set the away flag in the shared playback state. A second
 * loop runs the collection sync every six hours while playback is stopped. The companion's
 * isRunning flag is shared with the watchdog worker. It stays true only between a successful
 * startForeground and a stop or destroy.
 */
package com.vinylnowplaying.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.os.PowerManager
import android.provider.Settings
import app.assetloader.WatcherStarter
import app.cache.UserSettings
import app.discovery.ListeningMode
import app.discovery.PlayerStatus
import app.discovery.ZoneTransition
import app.display.PlaybackState
import app.display.SessionState
import app.service.jobs.PeriodicSyncJob
import app.service.jobs.WatcherStartJob
import app.ui.AppContainer
import com.vinylnowplaying.VinylApp
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The WiiM watcher: a foreground service that asks the player for its input every few seconds,
 * under a wake lock, while auto-open is on and a host is set. Its first poll only records where the
 * player is. When the player then switches to the trigger input (UserSettings.wiimTriggerMode) it
 * brings the app to the front and starts listening; when the player leaves that input, listening
 * stops and the tablet shows the black stage (a tap on it shows the clock). A switch to one of the
 * Spotify modes, or vendor Spotify, opens the Spotify app while Spotify auto-open is on. The action
 * WIIM_STOP ends the watcher, WIIM_SIMULATE acts as if the player had just switched to the trigger
 * input.
 */
class WiimWatcherService : Service() {
    /**
     * Built from the application in onCreate; any use before onCreate throws, because it is
     * lateinit.
     */
    lateinit var container: AppContainer

    /**
     * The SupervisorJob keeps a failed child, such as a settings write or the sync loop, from
     * cancelling the watch job; onDestroy cancels everything.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The running WatcherStartJob coroutine; onStartCommand checks it so that repeated start
     * commands never launch a second one.
     */
    private var watch: Job? = null
    /**
     * Launched once per service instance and never reset to null, so it keeps running after
     * stopWatching until onDestroy cancels the scope.
     */
    private var periodicSync: Job? = null
    /**
     * Null when no PowerManager is available; polls then run without a lock.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /** Whether the player was on a trigger input at its last answer; null before the first. */
    @Volatile
    private var inZone: Boolean? = null

    /**
     * Mode string of the last answer, null before the first, so the first poll always counts as a
     * switch.
     */
    @Volatile
    private var lastMode: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Two channels: a low-importance one for the ongoing watcher notification and a
     * high-importance one for the notification that carries the full-screen offer to open the app.
     */
    override fun onCreate() {
        super.onCreate()
        container = (application as VinylApp).createContainer()
        getSystemService(NotificationManager::class.java)?.let { manager ->
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "WiiM watcher", NotificationManager.IMPORTANCE_LOW))
            manager.createNotificationChannel(
                NotificationChannel(OPEN_CHANNEL_ID, "Turntable input", NotificationManager.IMPORTANCE_HIGH).apply {
                    description = "Opens the app when the WiiM switches to the turntable"
                },
            )
        }
        // Not reference-counted, so a single release undoes any number of acquires.
        wakeLock = getSystemService(PowerManager::class.java)
            ?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "vinylnowplaying:wiim-poll")
            ?.apply { setReferenceCounted(false) }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a START_STICKY restart the system redelivers a null intent, which is logged as
        // "restart".
        val reason = intent?.getStringExtra("reason") ?: "restart"
        // A stop is handled before startForeground, so stopping never first puts the service into
        // the foreground.
        if (intent?.action == ACTION_STOP) {
            container.wiimLog.log("WiiM watcher stopped ($reason)")
            stopWatching()
            return START_NOT_STICKY
        }
        try {
            startForeground(NOTIFICATION_ID, watcherNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } catch (e: RuntimeException) {
            // Android 12+ refuses a foreground service started from the background.
            container.wiimLog.log("WiiM watcher couldn't start ($reason): ${e.message ?: e.javaClass.simpleName}")
            stopSelf()
            return START_NOT_STICKY
        }
        // Set only once the service is in the foreground; the watchdog reads it.
        isRunning.set(true)
        // A simulated switch leaves inZone untouched. If the real player is off the trigger input
        // and inZone is already false, the next poll yields NONE, and listening continues until a
        // real leave.
        if (intent?.action == ACTION_SIMULATE) {
            container.wiimLog.log("WiiM: simulated switch to the trigger input")
            enter("simulated switch")
        }
        // "!= true" covers both a null job and a finished one.
        if (watch?.isActive != true) {
            container.wiimLog.log("WiiM watcher started ($reason)")
            watch = scope.launch { WatcherStartJob(this@WiimWatcherService).run() }
        }
        if (periodicSync == null) {
            periodicSync = scope.launch { runPeriodicSync() }
        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY
    }

    /**
     * Cancelling the scope ends both loops; the wake lock is released in case a poll was holding
     * it.
     */
    override fun onDestroy() {
        scope.cancel()
        isRunning.set(false)
        wakeLock?.let { if (it.isHeld) it.release() }
        super.onDestroy()
    }

    /**
     * When runWatchLoop calls this, the cancel only marks its own job; the following calls still
     * run, because cancellation takes effect at the next suspension.
     */
    private fun stopWatching() {
        watch?.cancel()
        watch = null
        isRunning.set(false)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Polls until auto-open is turned off or the host cleared, then ends the service. A player
     * that does not answer is asked again after WatcherStarter.retryDelay.
     */
    suspend fun runWatchLoop() {
        // Counts consecutive failed polls; it returns to 0 after any success and is passed with
        // the message to retryDelay.
        var failures = 0
        while (true) {
            // Settings are read again every round, so turning auto-open off ends the loop within
            // one wait (3 s after a successful poll).
            val settings = settings()
            if (!settings.wiimAutoOpen || settings.wiimHost.isBlank()) {
                container.wiimLog.log(
                    "WiiM watcher ends (auto=${settings.wiimAutoOpen} hostBlank=${settings.wiimHost.isBlank()})",
                )
                break
            }
            // The wait is in milliseconds: POLL_MS after success, or retryDelay's value after a
            // failure.
            val wait = try {
                pollWithWakeLock(settings)
                failures = 0
                POLL_MS
            } catch (e: CancellationException) {
                // Rethrown so that cancellation ends the loop instead of being counted as a failed
                // poll.
                throw e
            } catch (e: Exception) {
                failures++
                val message = e.message ?: e.javaClass.simpleName
                val wait = WatcherStarter.retryDelay(message, failures)
                // Integer division: a 2500 ms wait is logged as "2 s".
                container.wiimLog.log("WiiM poll failed ($failures): $message; next try in ${wait / 1000} s")
                wait
            }
            delay(wait)
        }
        // Reached only after the settings check breaks the loop.
        stopWatching()
    }

    /** One poll with the CPU kept awake (the tablet may be dozing); null settings read the current ones. */
    suspend fun pollWithWakeLock(settings: UserSettings?) {
        val lock = wakeLock
        // The 15 s timeout bounds the hold if the status call hangs.
        lock?.acquire(WAKE_LOCK_MS)
        try {
            poll(settings ?: settings())
        } finally {
            // The timeout may already have released the lock; the check avoids releasing one that
            // is not held. An exception from poll still passes through here to the caller.
            if (lock != null && lock.isHeld) {
                lock.release()
            }
        }
    }

    private suspend fun poll(settings: UserSettings) {
        val status = container.wiimClient.fetchStatus(settings.wiimHost)
        // Compared before lastMode is updated; the first poll counts as switched, because lastMode
        // starts null.
        val switched = status.mode != lastMode
        if (switched) {
            lastMode = status.mode
            container.wiimLog.log("WiiM input: ${status.modeLabel} (mode ${status.mode})")
        }
        val trigger = isTrigger(status, settings)
        // The first poll (inZone still null) only records where the player is.
        val transition = when {
            trigger && inZone == false -> ZoneTransition.ENTERED
            !trigger && inZone == true -> ZoneTransition.LEFT
            else -> ZoneTransition.NONE
        }
        // Captured before inZone is overwritten on the next line.
        val first = inZone == null
        inZone = trigger
        when (transition) {
            ZoneTransition.ENTERED -> enter("WiiM switched to ${status.modeLabel}")
            ZoneTransition.LEFT -> leave("WiiM left the trigger input for ${status.modeLabel}")
            ZoneTransition.NONE -> Unit
        }
        // Opening Spotify needs a real mode change after the first poll. Starting the watcher
        // while the player is already on Spotify, or staying on the same mode across polls, never
        // opens it again.
        if (switched && !first && isSpotify(status, settings)) {
            openSpotify(status.modeLabel)
        }
    }

    /** Opens the Spotify app (its launch intent), or says why it can't. */
    private fun openSpotify(label: String) {
        // Null when the package is not installed or not visible to this app.
        val intent = packageManager.getLaunchIntentForPackage(SPOTIFY_PACKAGE)
        if (intent == null) {
            container.wiimLog.log("WiiM switched to $label: Spotify isn't installed")
            return
        }
        container.wiimLog.log("WiiM switched to $label: opening Spotify")
        try {
            // NEW_TASK is required to start an activity from a service context.
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: RuntimeException) {
            container.wiimLog.log("Couldn't open Spotify: ${e.message ?: e.javaClass.simpleName}")
        }
    }

    /** Away from the record player or back at it; either way the black stage is not revealed. */
    private fun setAway(away: Boolean) = container.playbackState.update { s ->
        SessionState.copy(s as SessionState, null, null, 0f, null, false, false, null, null, false, null, away, false, 1023)
    }

    /**
     * Brings the app up and starts listening. Android keeps a background app from opening an
     * activity unless it may draw over other apps; without that the app is offered through a
     * full-screen notification, and listening starts all the same.
     */
    private fun enter(why: String) {
        // Overlay permission picks the mode: bring the activity forward directly, or post a
        // notification offer.
        val mode = if (Settings.canDrawOverlays(this)) ListeningMode.RAISE else ListeningMode.START_LISTENING_ONLY
        container.wiimLog.log("$why: ${if (mode == ListeningMode.RAISE) "opening the app" else "listening (app offered by notification)"}")
        setAway(false)
        if (mode == ListeningMode.RAISE) {
            try {
                startActivity(mainActivityIntent())
            } catch (e: RuntimeException) {
                container.wiimLog.log("Couldn't open the app: ${e.message ?: e.javaClass.simpleName}")
            }
        } else {
            // A fixed ID, so a newer offer replaces an older one; leave cancels it.
            getSystemService(NotificationManager::class.java)?.notify(OPEN_NOTIFICATION_ID, openNotification(why))
        }
        // The settings write runs in its own coroutine, so enter does not wait for it, and it may
        // finish after ListeningService is started.
        scope.launch { container.settingsStore.setListeningArmed(true) }
        try {
            // A failure is only logged. inZone is already true, so enter does not run again until
            // the player leaves the trigger input and returns.
            startForegroundService(Intent(this, ListeningService::class.java))
        } catch (e: RuntimeException) {
            container.wiimLog.log("Couldn't start listening: ${e.message ?: e.javaClass.simpleName}")
        }
    }

    /**
     * Mirrors enter: sets away, withdraws the open offer, disarms listening and sends ACTION_STOP
     * to ListeningService.
     */
    private fun leave(why: String) {
        container.wiimLog.log("$why: listening stops")
        setAway(true)
        getSystemService(NotificationManager::class.java)?.cancel(OPEN_NOTIFICATION_ID)
        scope.launch { container.settingsStore.setListeningArmed(false) }
        try {
            startService(Intent(this, ListeningService::class.java).setAction(ListeningService.ACTION_STOP))
        } catch (e: RuntimeException) {
            container.wiimLog.log("Couldn't stop listening: ${e.message ?: e.javaClass.simpleName}")
        }
    }

    /** The collection sync when it is a day old, while nothing is being listened to. */
    private suspend fun runPeriodicSync() {
        while (true) {
            // The delay comes first, so the first sync is six hours after the service starts; a
            // round during playback is skipped until the next one.
            delay(SYNC_EVERY_MS)
            if ((container.playbackState.stateFlow.value as SessionState).phase != PlaybackState.STOPPED) {
                continue
            }
            try {
                PeriodicSyncJob(this).run()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the scope ends the loop; other failures are logged,
                // and the loop goes on.
                throw e
            } catch (e: Exception) {
                container.wiimLog.log("Collection sync from the watcher failed: ${e.message ?: e.javaClass.simpleName}")
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun settings(): UserSettings = (container.settingsStore.second as Flow<UserSettings>).first()

    /** MainActivity by name: the watcher opens it without depending on the class. */
    private fun mainActivityIntent(): Intent =
        Intent().setClassName(packageName, MAIN_ACTIVITY).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    private fun watcherNotification(): Notification {
        // Request code 0 keeps this PendingIntent apart from the open notification's code 1. The
        // "notification" reason appears in the stop log line.
        val stop = PendingIntent.getService(
            this, 0, Intent(this, WiimWatcherService::class.java).setAction(ACTION_STOP).putExtra("reason", "notification"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
            .setContentTitle("Watching the WiiM")
            .setContentText("Opens when the player switches to the turntable input")
            .setOngoing(true)
            .setCategory(Notification.CATEGORY_SERVICE)
            .addAction(Notification.Action.Builder(null, "Stop", stop).build())
            .build()
    }

    private fun openNotification(why: String): Notification {
        // One PendingIntent serves both the tap and the full-screen offer; auto-cancel removes the
        // notification once it is tapped.
        val open = PendingIntent.getActivity(this, 1, mainActivityIntent(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return Notification.Builder(this, OPEN_CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setContentTitle("Listening to the turntable")
            .setContentText(why)
            .setCategory(Notification.CATEGORY_CALL)
            .setContentIntent(open)
            .setFullScreenIntent(open, true)
            .setAutoCancel(true)
            .build()
    }

    companion object {
        const val ACTION_STOP = "com.vinylnowplaying.WIIM_STOP"
        const val ACTION_SIMULATE = "com.vinylnowplaying.WIIM_SIMULATE"
        const val MAIN_ACTIVITY = "com.vinylnowplaying.MainActivity"
        const val CHANNEL_ID = "wiim-watcher"
        const val OPEN_CHANNEL_ID = "wiim-open"
        const val NOTIFICATION_ID = 42
        const val OPEN_NOTIFICATION_ID = 43
        /**
         * Wait between successful polls, kept well under the 15 s wake-lock timeout.
         */
        const val POLL_MS = 3_000L
        private const val WAKE_LOCK_MS = 15_000L
        /**
         * 6 × 60 × 60 × 1000 = 21,600,000 ms, so the sync is attempted at most four times a day.
         */
        private const val SYNC_EVERY_MS = 6 * 60 * 60 * 1000L

        /** Set while the service runs in the foreground; read by the setup checklist and the watchdog. */
        @JvmField
        val isRunning = AtomicBoolean(false)

        /** Starts the watcher when the settings want it (ensureServiceStarted); its retry delays. */
        @JvmField
        val starter = WatcherStarter()

        const val SPOTIFY_PACKAGE = "com.spotify.music"

        /** Whether the player is on the trigger input: the trigger mode (Line In, 40, when unset). */
        fun isTrigger(status: PlayerStatus, settings: UserSettings): Boolean =
            status.mode == settings.wiimTriggerMode.trim().ifBlank { "40" }

        /** With Spotify auto-open on, whether the player is on one of the Spotify mode numbers or the vendor Spotify. */
        fun isSpotify(status: PlayerStatus, settings: UserSettings): Boolean {
            if (!settings.spotifyAutoOpen) {
                return false
            }
            // Example: "31, 32,," gives ["31", "32"]. The vendor check applies even when the list
            // is empty and ignores case, so "spotify" matches.
            val spotifyModes = settings.spotifyModes.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            return status.mode in spotifyModes || status.vendor.equals("Spotify", ignoreCase = true)
        }
    }
}
