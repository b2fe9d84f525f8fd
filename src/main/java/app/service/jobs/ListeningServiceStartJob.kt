/*
 * Starts the given ListeningService listening by delegating to startListening.
 */
package app.service.jobs

import com.vinylnowplaying.service.ListeningService

class ListeningServiceStartJob(
    private val service: ListeningService,
) {
    suspend fun run() {
        service.startListening()
    }
}
