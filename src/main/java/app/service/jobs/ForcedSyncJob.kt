package app.service.jobs

import app.cache.UserSettings
import app.ui.AppContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class ForcedSyncJob(
    private val container: AppContainer,
) {
    suspend fun run() {
        // Syncs the collection now, unlike the periodic and startup jobs, which sync only when the
        // last sync is a day old.
        val settings = (container.settingsStore.second as Flow<UserSettings>).first()
        container.collectionSync.syncCollection(settings.discogsToken, settings.discogsUsername)
    }
}
