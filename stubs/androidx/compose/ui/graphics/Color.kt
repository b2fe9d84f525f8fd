package androidx.compose.ui.graphics

/**
 * Stand-in for Compose ui-graphics' Color, boxed: the packed value (an sRGB colour keeps its ARGB
 * in the upper 32 bits). The boxed colours of every name (c0.r_2, c0.Color) are this class.
 */
open class Color(
    /** The packed value, as compiled code passes it. */
    val packedValue: Long,
) {
    val value: ULong get() = packedValue.toULong()

    override fun equals(other: Any?): Boolean = other is Color && other.packedValue == packedValue
    override fun hashCode(): Int = packedValue.hashCode()
    override fun toString(): String = Packing.colorString(packedValue)

    companion object {
        @JvmField val Unspecified = Color(0x10L)
        @JvmField val Black = Color(0xFF000000L shl 32)
        @JvmField val White = Color(0xFFFFFFFFL shl 32)
        @JvmField val Transparent = Color(0L)
    }
}

/** Stand-in for Color(argb: Int). */
fun Color(argb: Int): Color = Color(argb.toLong() shl 32)

/** Stand-in for Color.toArgb() (ColorKt), for sRGB colours. */
fun Color.toArgb(): Int = (packedValue shr 32).toInt()
