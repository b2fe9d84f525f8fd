/*
 * Records the play for a track change in the session tracker at the time given at construction.
 */
package app.service.jobs

import app.display.ActivePlay
import app.ui.AppContainer

class TrackChangeRecordJob(
    private val container: AppContainer,
    private val play: ActivePlay,
    private val nowMs: Long,
) {
    suspend fun run() {
        // Same call as PlayRecordJob; nowMs is forwarded unchanged to recordPlay.
        container.playSessionTracker.recordPlay(play, nowMs)
    }
}
