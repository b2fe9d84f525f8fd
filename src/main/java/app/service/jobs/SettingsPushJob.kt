package app.service.jobs

import app.ui.AppContainer
import app.ui.PlaybackStateHolder

class SettingsPushJob(
    private val container: AppContainer,
    private val time: Long,
    private val stateHolder: PlaybackStateHolder,
) {
    suspend fun run() {
        // Reads one snapshot of the state; later changes do not affect this refresh.
        val flatpak = stateHolder.stateStore.stateFlow.value.isActive
        container.statsStore.refreshIfDue(time, flatpak)
    }
}
