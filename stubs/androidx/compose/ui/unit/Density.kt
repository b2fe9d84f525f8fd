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
}
