package app.service.jobs

import app.cache.UserSettings
import app.ui.AppContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class StartupDelayJob(
    private val container: AppContainer,
) {
    suspend fun run() {
        val s = (container.wiimApi.second as Flow<UserSettings>).first()
        container.repository.syncIfStale(s.discogsToken, s.discogsUsername)
        // Timestamp is read after the stale-only sync, so refresh uses post-sync time.
        val n = System.currentTimeMillis()
        container.statsStore.closeSession(n)
    }
}
