@file:JvmName("ForEachGestureKt")

package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** Stand-in for Compose foundation's awaitEachGesture: runs the block once against the scope. */
suspend fun AwaitPointerEventScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    // Runs the block once, where Compose repeats it for every gesture.
    block()
}
