package ui.input

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs the node's pointer input handler with the node as its receiver.
 */
internal fun awaitPointerEventLoop(node: PointerInputNode): suspend CoroutineScope.() -> Unit = {
    node.pointerInputHandler(node)
}
