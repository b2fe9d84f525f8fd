package androidx.compose.ui.input.pointer

/** Plain stand-in for Compose ui's PointerInputScope: the scope a pointerInput block awaits events in. */
interface PointerInputScope : AwaitPointerEventScope
