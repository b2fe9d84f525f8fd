package app.service.jobs

import app.display.SessionState
import app.ui.AppContainer
import app.ui.PlaybackStateHolder

class SettingsPushJob(
    private val container: AppContainer,
    private val time: Long,
    private val stateHolder: PlaybackStateHolder,
) {
    suspend fun run() {
        // Reads one snapshot of the state; later changes do not affect this refresh.
        val flatpak = (stateHolder.stateFlow.value as SessionState).paused
        container.statsStore.accrue(time, flatpak)
    }
}
