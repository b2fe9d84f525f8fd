package androidx.compose.ui.geometry

/** Plain stand-in for Compose ui-geometry's Rect: its four edges. */
data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)
