package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** Plain stand-in for Compose ui's LayoutCoordinates: only windowToLocal. */
interface LayoutCoordinates {
    fun windowToLocal(relativeToWindow: Offset): Offset
}

/** Plain stand-in for boundsInWindow() (LayoutCoordinatesKt): nothing is laid out here, so empty. */
fun LayoutCoordinates.boundsInWindow(): Rect = Rect(0f, 0f, 0f, 0f)
