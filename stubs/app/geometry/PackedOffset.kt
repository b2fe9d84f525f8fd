package app.geometry

import androidx.compose.ui.graphics.Packing

/** Stand-in for Compose ui-geometry's Offset (boxed) under the invented name PackedOffset: packedValue; y(packed). */
class PackedOffset(val packedValue: Long) {
    companion object {
        fun y(packed: Long): Float = Packing.second(packed)
    }
}
