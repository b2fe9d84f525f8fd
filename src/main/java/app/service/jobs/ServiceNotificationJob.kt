package app.service.jobs

import app.ui.AppContainer
import com.vinylnowplaying.service.ListeningService

class ServiceNotificationJob(
    private val container: AppContainer,
    private val service: ListeningService,
) {
    suspend fun run() {
        // collect suspends until the settings flow completes or this job is cancelled.
        container.wiimApi.userSettingsFlow.collect(B.c_2(4, service))
    }
}
