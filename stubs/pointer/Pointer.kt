@file:JvmName("PointerKt")

package pointer

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/** Stand-in for Compose foundation's waitForUpOrCancellation under the invented name switchOn: the next up of the first pointer, or null. */
suspend fun switchOn(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerInputChange? {
    val event = scope.awaitPointerEvent(pass)
    return event.changes.firstOrNull { !it.pressed }
}
