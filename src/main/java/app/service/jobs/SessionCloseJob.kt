package app.service.jobs

import app.ui.AppContainer

class DelayedTickJob(
    private val container: AppContainer,
) {
    suspend fun run() {
        // Refresh uses the wall-clock time at the moment run executes.
        val n = System.currentTimeMillis()
        container.statsStore.closeSession(n)
    }
}
