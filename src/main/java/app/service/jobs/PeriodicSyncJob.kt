package app.service.jobs

import com.vinylnowplaying.service.WiimWatcherService

class PeriodicSyncJob(
    private val service: WiimWatcherService,
) {
    suspend fun run() {
        service.container.wiimApi.sync(forceFetch = false)
        // Timestamp is read after the sync finishes, so refresh sees post-sync time.
        val n = System.currentTimeMillis()
        service.container.statsStore.refreshLocked(n)
    }
}
