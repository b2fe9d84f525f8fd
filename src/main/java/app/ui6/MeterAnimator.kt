/*
 * A suspend loop that runs without end and waits for every frame, handing each one to a new
 * LevelAnimator. invoke starts it with the continuation passed as the second argument. All
 * cross-frame state lives in the smoothed array and frameState, and both are created fresh inside
 * run, so starting the coroutine again resets every level to 0.05f.
 */
package app.ui6

import androidx.compose.runtime.withFrameNanos
import kotlin.jvm.internal.Ref
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs the pulse over 28 levels, each starting at 0.05f. Every frame is handed
 * to [LevelAnimator] together with [meter] and the level array. Never returns on
 * its own; it ends when the calling coroutine is cancelled.
 */
internal class MeterAnimator(
    private val meter: MeterState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(second as Continuation<Unit>)

    suspend fun run() {
        // All 28 levels start at 0.05f and live outside the loop, so values persist across frames.
        val smoothed = FloatArray(28) { 0.05f }
        // State carried from one frame to the next.
        val frameState = Ref.LongRef()
        // withFrameNanos is the loop's only suspension point, so cancelling the calling coroutine
        // takes effect there, between frames.
        while (true) {
            // Each frame gets a new LevelAnimator over the same frameState and level array, so state
            // survives between frames.
            withFrameNanos(LevelAnimator(frameState, meter, smoothed))
        }
    }
}
