package androidx.compose.ui.input.pointer

/** Plain stand-in for Compose ui's PointerEventPass: only Main. */
enum class PointerEventPass {
    Main,
}
