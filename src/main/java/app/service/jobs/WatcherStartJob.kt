/*
 * Runs the given service's watch loop; run suspends until it returns.
 */
package app.service.jobs

import com.vinylnowplaying.service.WiimWatcherService

class WatcherStartJob(
    private val service: WiimWatcherService,
) {
    suspend fun run() {
        service.runWatchLoop()
    }
}
