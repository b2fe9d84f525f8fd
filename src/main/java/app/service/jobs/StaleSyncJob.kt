/*
 * Syncs the Discogs collection if it is stale, using the first settings value the store's flow
 * emits, and only when both credentials are present.
 */
package app.service.jobs

import app.cache.UserSettings
import app.ui.AppContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class StaleSyncJob(
    private val container: AppContainer,
) {
    suspend fun run() {
        // first() suspends until one value arrives and then stops collecting.
        val settings = (container.settingsStore.second as Flow<UserSettings>).first()
        // Skips the check unless both token and username are non-blank in current settings.
        if (settings.discogsToken.isBlank() || settings.discogsUsername.isBlank()) return
        container.collectionSync.syncIfStale(settings.discogsToken, settings.discogsUsername)
    }
}
