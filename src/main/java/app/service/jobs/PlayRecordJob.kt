/*
 * Records a recognised play in the session tracker at the time given at construction, not at the
 * time run executes.
 */
package app.service.jobs

import app.display.ActivePlay
import app.ui.AppContainer

class PlayRecordJob(
    private val container: AppContainer,
    private val play: ActivePlay,
    private val nowMs: Long,
) {
    suspend fun run() {
        // Same call as TrackChangeRecordJob; nowMs is forwarded unchanged to recordPlay.
        container.playSessionTracker.recordPlay(play, nowMs)
    }
}
