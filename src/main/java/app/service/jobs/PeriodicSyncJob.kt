/*
 * Reads the user settings once, passes the Discogs token and username to syncIfStale, then closes
 * the play session at the current time.
 */
package app.service.jobs

import app.cache.UserSettings
import com.vinylnowplaying.service.WiimWatcherService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class PeriodicSyncJob(
    private val service: WiimWatcherService,
) {
    suspend fun run() {
        // first() takes one settings snapshot for this run.
        val settings = (service.container.settingsStore.second as Flow<UserSettings>).first()
        service.container.collectionSync.syncIfStale(settings.discogsToken, settings.discogsUsername)
        val now = System.currentTimeMillis()
        service.container.playSessionTracker.closeSession(now)
    }
}
