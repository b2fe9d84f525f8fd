package app.service.jobs

import app.display.ActivePlay
import app.ui.AppContainer

class CacheStoreJob(
    private val container: AppContainer,
    private val settings: ActivePlay,
    private val delayMillis: Long,
) {
    suspend fun run() {
        // Same call as CacheFlushJob; delayMillis is forwarded unchanged to recordPlay.
        container.statsStore.recordPlay(settings, delayMillis)
    }
}
