package ui.input

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import java.util.concurrent.CancellationException

/*
 * Plain stand-ins for Compose ui's pointer-input internals, under the names ui/input uses in its
 * own package (nothing in the app reaches them): PointerIcon, PointerEvent/PointerEventPass (the
 * stand-in's pointer types), PointerInputNode (SuspendingPointerInputModifierNodeImpl), the timeout
 * exceptions, PointerIconNode (PointerHoverIconModifierNode).
 */

/** Stand-in for PointerIcon. */
interface PointerIcon

typealias PointerEvent = androidx.compose.ui.input.pointer.PointerEvent
typealias PointerEventPass = androidx.compose.ui.input.pointer.PointerEventPass

/** Stand-in for SuspendingPointerInputModifierNodeImpl: its handler, handlers, scope, bounds and density. */
open class PointerInputNode(
    override val density: Float = 1f,
    override val fontScale: Float = 1f,
) : Density, DelegatableNode {
    var pointerInputHandler: suspend (PointerInputNode) -> Unit = {}
    val pointerHandlers: MutableList<Any?> = ArrayList()
    /**
     * Nothing here cancels this MainScope, while a Compose node's coroutineScope is cancelled when
     * the node detaches.
     */
    val coroutineScope: CoroutineScope = MainScope()
    /**
     * Stays zero here, while the real node takes its bounds from each pointer event.
     */
    var boundsSize: androidx.compose.ui.geometry.Size = androidx.compose.ui.geometry.Size(0f, 0f)
}

/** Stand-in for PointerEventTimeoutCancellationException. */
class TimeoutException(val time: Long) : CancellationException("Timed out waiting for $time ms")

/** Stand-in for CancelTimeoutCancellationException. */
object TimerCancellation : CancellationException("Timeout cancelled")

/** Stand-in for PointerHoverIconModifierNode: whether the cursor is in it and whether it overrides its descendants. */
open class PointerIconNode(var isActive: Boolean = false, var overridesDescendants: Boolean = false)
