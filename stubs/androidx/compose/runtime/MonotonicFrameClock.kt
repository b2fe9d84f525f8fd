/*
 * Frames come from a fixed 16 ms looper delay, not Compose's MonotonicFrameClock from the
 * coroutine context.
 */
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * Stand-in for Compose runtime's withFrameNanos (MonotonicFrameClockKt): resumes on the next frame
 * of the main looper, one frame every 16 ms of looper time, with the frame time in nanoseconds.
 */

private val frameHandler by lazy { Handler(Looper.getMainLooper()) }

/** The frame interval in milliseconds. */
const val FRAME_MILLIS = 16L

suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
    suspendCancellableCoroutine { cont ->
        val tick = Runnable {
            if (cont.isActive) {
                val result = runCatching { onFrame(SystemClock.uptimeMillis() * 1_000_000L) }
                cont.resumeWith(result)
            }
        }
        frameHandler.postDelayed(tick, FRAME_MILLIS)
        cont.invokeOnCancellation { frameHandler.removeCallbacks(tick) }
    }

suspend fun <R> withFrameMillis(onFrame: (frameTimeMillis: Long) -> R): R =
    withFrameNanos { onFrame(it / 1_000_000L) }
