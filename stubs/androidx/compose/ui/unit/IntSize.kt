package androidx.compose.ui.unit

/** Plain stand-in for Compose ui-unit's IntSize (the type and its Companion). */
class IntSize {
    companion object
}
