package ui.input

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.math.max

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Acts as both the handler scope and the caller's continuation. Resuming it unregisters it from
 * the node first.
 */
internal class PointerInputScopeImpl<R>(
    val node: PointerInputNode,
    private val continuation: Continuation<R>,
) : Density by node, Continuation<R> {

    /**
     * Set by awaitPointerEvent; the timeout timer fails this wait with TimeoutException.
     */
    var pending: CancellableContinuation<PointerEvent>? = null

    var type = PointerEventPass.Main

    /**
     * Half of the amount by which the minimum touch target exceeds the node's
     * bounds, per axis.
     */
    fun centerOffset(): Size {
        // For example, a 48x48 minimum over 40x20 bounds gives (4, 14). An axis already at least
        // the minimum gives 0.
        val minimumSize = with(node) { layoutInfo.minimumTouchTargetSize.toSize() }
        val bounds = node.boundsSize
        return Size(
            max(0f, minimumSize.width - bounds.width) / 2f,
            max(0f, minimumSize.height - bounds.height) / 2f,
        )
    }

    /**
     * View configuration of the layout node this handler belongs to.
     */
    val layoutInfo: ViewConfiguration
        get() = node.requireLayoutNode().viewConfiguration

    /**
     * Suspends until the next pointer event for [pass] arrives.
     */
    suspend fun awaitPointerEvent(
        pass: PointerEventPass,
    ): PointerEvent = suspendCancellableCoroutine { awaiting ->
        type = pass
        pending = awaiting
    }

    /**
     * Runs [block]; a pending [awaitPointerEvent] fails with [TimeoutException]
     * once [timeMillis] has elapsed.
     */
    suspend fun <T> runWithTimeout(
        timeMillis: Long,
        block: suspend PointerInputScopeImpl<R>.() -> T,
    ): T {
        // A non-positive timeout fails a wait that is already pending at once; the timer is still
        // launched.
        if (timeMillis <= 0L) {
            pending?.resumeWithException(TimeoutException(timeMillis))
        }
        // The timer runs in the node's scope, not the caller's, and is cancelled with
        // TimerCancellation once block ends.
        val timerJob = node.coroutineScope.launch(block = timeoutSuspension(timeMillis, this))
        try {
            return block()
        } finally {
            // The timer is not needed once the block is done
            timerJob.cancel(TimerCancellation)
        }
    }

    suspend fun <T> runWithTimeoutOrNull(
        timeMillis: Long,
        block: suspend PointerInputScopeImpl<R>.() -> T,
    ): T? = try {
        runWithTimeout(timeMillis, block)
    } catch (error: TimeoutException) {
        null
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<R>) {
        // Unregister this handler before resuming the caller.
        synchronized(node.pointerHandlers) {
            // Removed while holding the list's monitor.
            node.pointerHandlers.remove(this)
        }
        continuation.resumeWith(result)
    }
}
