/*
 * Adds needle time for the current session at the caller's nowMs, passing the tracker the paused
 * flag from the shared playback state.
 */
package app.service.jobs

import app.display.SessionState
import app.ui.AppContainer
import app.ui.PlaybackStateHolder

class NeedleTimeJob(
    private val container: AppContainer,
    private val nowMs: Long,
    private val stateHolder: PlaybackStateHolder,
) {
    suspend fun run() {
        // Reads one snapshot of the state; later changes do not affect this refresh.
        val paused = (stateHolder.stateFlow.value as SessionState).paused
        container.playSessionTracker.accrue(nowMs, paused)
    }
}
