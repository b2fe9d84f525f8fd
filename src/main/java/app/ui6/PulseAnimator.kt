package app.ui6

import androidx.compose.runtime.withFrameNanos
import kotlin.jvm.internal.Ref

/**
 * Runs the pulse over 28 levels, each starting at 0.05f. Every frame is handed
 * to [PulseFrame] together with [level] and the level array. Never returns on
 * its own; it ends when the calling coroutine is cancelled.
 */
internal class PulseAnimator(private val level: LevelAnimator) {
    suspend fun run() {
        // All 28 levels start at 0.05f and live outside the loop, so values persist across frames.
        val animators = FloatArray(28) { 0.05f }
        // State carried from one frame to the next.
        val frameState = Ref.ObjectRef<Any?>()
        while (true) {
            // Each frame gets a new PulseFrame over the same frameState and level array, so state
            // survives between frames.
            withFrameNanos(PulseFrame(frameState, level, animators))
        }
    }
}
