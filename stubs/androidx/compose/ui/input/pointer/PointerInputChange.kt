package androidx.compose.ui.input.pointer

/** Plain stand-in for Compose ui's PointerInputChange: whether the pointer is and was down. */
class PointerInputChange(val pressed: Boolean, val previousPressed: Boolean)
