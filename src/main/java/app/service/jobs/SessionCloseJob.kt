/*
 * Asks the session tracker to close the session at the current wall-clock time.
 */
package app.service.jobs

import app.ui.AppContainer

class SessionCloseJob(
    private val container: AppContainer,
) {
    suspend fun run() {
        // Refresh uses the wall-clock time at the moment run executes.
        val now = System.currentTimeMillis()
        container.playSessionTracker.closeSession(now)
    }
}
