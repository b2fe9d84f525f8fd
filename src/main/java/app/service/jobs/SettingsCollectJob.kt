/*
 * Passes every settings value from the store's flow to a collector built with the service, for as
 * long as this job runs.
 */
package app.service.jobs

import app.cache.UserSettings
import app.ui.AppContainer
import com.vinylnowplaying.service.ListeningService
import kotlinx.coroutines.flow.Flow

class SettingsCollectJob(
    private val container: AppContainer,
    private val service: ListeningService,
) {
    suspend fun run() {
        // collect suspends until the settings flow completes or this job is cancelled.
        (container.settingsStore.second as Flow<UserSettings>).collect(B.FlowCollectors(4, service))
    }
}
