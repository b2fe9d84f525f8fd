package androidx.compose.ui.input.pointer

/** Plain stand-in for Compose ui's AwaitPointerEventScope: only awaitPointerEvent. */
interface AwaitPointerEventScope {
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent
}
