package app.service.jobs

import app.ui.AppContainer

class ForcedSyncJob(
    private val container: AppContainer,
) {
    suspend fun run() {
        // Forces a fetch, unlike the periodic and startup jobs, which pass false.
        container.wiimApi.sync(forceFetch = true)
    }
}
