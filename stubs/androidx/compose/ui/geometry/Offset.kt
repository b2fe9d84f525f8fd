package androidx.compose.ui.geometry

/** Plain stand-in for Compose ui-geometry's Offset: x and y. */
data class Offset(val x: Float, val y: Float)
