package androidx.compose.ui.input.pointer

/** Plain stand-in for Compose ui's PointerButtons: MotionEvent button state bits. */
class PointerButtons(val packedValue: Int)
