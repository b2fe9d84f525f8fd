package app.service.jobs

import app.cache.UserSettings
import app.ui.AppContainer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class ConnectionCheckJob(
    private val container: AppContainer,
) {
    suspend fun run() {
        val s = (container.wiimApi.second as Flow<UserSettings>).first()
        // Skips the check unless both token and username are non-blank in current settings.
        if (s.discogsToken.isBlank() || s.discogsUsername.isBlank()) return
        container.repository.syncIfStale(s.discogsToken, s.discogsUsername)
    }
}
