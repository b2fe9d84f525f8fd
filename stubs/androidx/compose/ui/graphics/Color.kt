package androidx.compose.ui.graphics

/**
 * Plain stand-in for Compose ui-graphics' Color: the packed value (sRGB colours keep ARGB in the
 * upper 32 bits) and Unspecified.
 */
data class Color(val value: ULong) {
    companion object {
        val Unspecified = Color(0x10UL)
    }
}

/** Plain stand-in for Color.toArgb() (ColorKt), for sRGB colours. */
fun Color.toArgb(): Int = (value shr 32).toInt()
