/*
 * Reads the current settings once and passes the saved Discogs token and username to the
 * collection sync.
 */
package app.selronix

import app.cache.UserSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun syncSuspend(controller: MainViewModel) {
    val settings = with(controller) { container.settingsStore }
    val current = (settings.second as Flow<UserSettings>).first()
    controller.container.collectionSync.syncCollection(current.discogsToken, current.discogsUsername)
}
