package androidx.compose.ui.input.pointer

/** Plain stand-in for Compose ui's PointerInputChange: whether the pointer is and was down. */
class PointerInputChange(val pressed: Boolean, val previousPressed: Boolean) {
    /** Stand-in for position (the code's name: value), packed. */
    var value: Long = 0L

    /** Stand-in for consume() (the code's name: release). */
    fun release() {
        consumed = true
    }

    var consumed: Boolean = false
}
