package app.service.jobs

import app.recognition.RecognitionResult
import app.ui.AppContainer
import com.vinylnowplaying.service.ListeningService
import kotlin.jvm.internal.Ref

class ProfileLoadJob(
    private val container: AppContainer,
    private val config: Ref.ObjectRef<*>,
    private val service: ListeningService,
) {
    suspend fun run(): Any? {
        // The ref is read when run executes, not at construction, so later assignments to it are
        // seen.
        val r = config.element as RecognitionResult
        return container.syncManager.resolveTrack(r.candidate, service.currentSettings)
    }
}
