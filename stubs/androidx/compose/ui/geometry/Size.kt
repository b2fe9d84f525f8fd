package androidx.compose.ui.geometry

/** Stand-in for Compose ui-geometry's Size (boxed): width and height. */
data class Size(val width: Float, val height: Float)
