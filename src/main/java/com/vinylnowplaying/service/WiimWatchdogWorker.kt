/*
 * Restarts the watcher whenever the shared running flag reads false. A start the system refuses
 * becomes a retry result, so WorkManager schedules the work again later.
 */
package com.vinylnowplaying.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The watcher's watchdog, run by WorkManager every 15 minutes (app.watcher.onWatcherStarted): when
 * the system has stopped the WiiM watcher, it is started again if the settings still want it
 * (auto-open on, a host set).
 */
class WiimWatchdogWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // The flag is set only after the service's startForeground succeeds, and it is cleared on
        // stop or destroy, so false means no watcher is in the foreground.
        if (!WiimWatcherService.isRunning.get()) {
            try {
                WiimWatcherService.starter.ensureServiceStarted(applicationContext, "watchdog")
            } catch (e: IllegalStateException) {
                // Android 12+ may refuse a foreground service start from the background
                // (ForegroundServiceStartNotAllowedException); WorkManager tries again later.
                return Result.retry()
            }
        }
        return Result.success()
    }
}
