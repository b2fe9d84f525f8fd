/*
 * Looks up the release for a recognition result's candidate using the service's current settings,
 * and returns null when there is no candidate. run's value is resolveTrack's result, passed back
 * as is.
 */
package app.service.jobs

import app.recognition.RecognitionResult
import app.ui.AppContainer
import com.vinylnowplaying.service.ListeningService
import kotlin.jvm.internal.Ref

class ReleaseResolveJob(
    private val container: AppContainer,
    private val result: Ref.ObjectRef<*>,
    private val service: ListeningService,
) {
    suspend fun run(): Any? {
        // The ref is read when run executes, not at construction, so later assignments to it are
        // seen.
        val outcome = result.element as RecognitionResult
        // Only a hit has a candidate; anything else resolves to no release.
        return outcome.candidate?.let { container.releaseResolver.resolveTrack(it, service.currentSettings) }
    }
}
