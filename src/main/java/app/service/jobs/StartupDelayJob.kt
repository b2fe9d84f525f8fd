package app.service.jobs

import app.ui.AppContainer

class StartupDelayJob(
    private val container: AppContainer,
) {
    suspend fun run() {
        container.wiimApi.sync(forceFetch = false)
        // Timestamp is read after the non-forced sync, so refresh uses post-sync time.
        val n = System.currentTimeMillis()
        container.statsStore.refreshLocked(n)
    }
}
