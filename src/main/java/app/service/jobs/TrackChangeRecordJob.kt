package app.service.jobs

import app.display.ActivePlay
import app.ui.AppContainer

class CacheFlushJob(
    private val container: AppContainer,
    private val settings: ActivePlay,
    private val delayMillis: Long,
) {
    suspend fun run() {
        // Same call as CacheStoreJob; delayMillis is forwarded unchanged to recordPlay.
        container.statsStore.recordPlay(settings, delayMillis)
    }
}
