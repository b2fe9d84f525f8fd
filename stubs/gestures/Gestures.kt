@file:JvmName("GesturesKt")

package gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** Stand-in for Compose foundation's awaitEachGesture under the invented name withPointerInputScope: runs the block once against the scope. */
suspend fun withPointerInputScope(scope: AwaitPointerEventScope, block: suspend AwaitPointerEventScope.() -> Unit) {
    scope.block()
}
