@file:JvmName("TapGestureDetectorKt")

package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/** Stand-in for Compose foundation's waitForUpOrCancellation: the next up of the first pointer, or null. */
suspend fun AwaitPointerEventScope.waitForUpOrCancellation(pass: PointerEventPass): PointerInputChange? {
    val event = awaitPointerEvent(pass)
    // Reads a single event, where Compose waits until every pointer is up.
    return event.changes.firstOrNull { !it.pressed }
}
