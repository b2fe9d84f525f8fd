/*
 * Schedules the periodic worker that watches the listening service under one unique name, so
 * WorkManager holds at most one such schedule. Calling it on every start never stacks extra
 * workers or moves the existing timing.
 */
package app.watcher

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.vinylnowplaying.service.WiimWatchdogWorker
import java.util.concurrent.TimeUnit

/** The unique name of the watchdog's periodic work. */
const val WATCHDOG_WORK = "wiim-watchdog"

/**
 * Called when the watcher has been asked to start: enqueues the watchdog that restarts it every
 * 15 minutes (WorkManager's shortest period) if the system stops it. An enqueued watchdog is kept.
 */
fun onWatcherStarted(context: Context) {
    val request = PeriodicWorkRequestBuilder<WiimWatchdogWorker>(15, TimeUnit.MINUTES).build()
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(WATCHDOG_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
}
