package androidx.compose.ui.unit

/** Plain stand-in for Compose ui-unit's Density: density, fontScale and the sp conversions. */
interface Density {
    val density: Float
    val fontScale: Float

    fun TextUnit.toPx(): Float {
        check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return value * fontScale * density
    }

    fun Float.toSp(): TextUnit = TextUnit(this / (fontScale * density), TextUnitType.Sp)

    fun DpSize.toSize(): androidx.compose.ui.geometry.Size =
        androidx.compose.ui.geometry.Size(width * density, height * density)
}

/** Stand-in for Compose ui-unit's DpSize (width and height in dp). */
data class DpSize(val width: Float, val height: Float)

/** Stand-in for Density(density, fontScale). */
fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density: Float = density
    override val fontScale: Float = fontScale
}
