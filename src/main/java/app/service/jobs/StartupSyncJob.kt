/*
 * Startup work in a fixed order: first a stale-only collection sync with the first stored
 * settings, then a session close at the current time. The credentials are passed as they are read,
 * whether blank or not.
 */
package app.service.jobs

import app.cache.UserSettings
import app.ui.AppContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class StartupSyncJob(
    private val container: AppContainer,
) {
    suspend fun run() {
        val settings = (container.settingsStore.second as Flow<UserSettings>).first()
        container.collectionSync.syncIfStale(settings.discogsToken, settings.discogsUsername)
        // Timestamp is read after the stale-only sync, so refresh uses post-sync time.
        val now = System.currentTimeMillis()
        container.playSessionTracker.closeSession(now)
    }
}
