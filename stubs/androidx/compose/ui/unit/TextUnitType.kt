package androidx.compose.ui.unit

/** Plain stand-in for Compose ui-unit's TextUnitType: Sp and Em. */
data class TextUnitType(val type: Long) {
    companion object {
        val Sp = TextUnitType(0x1_0000_0000L)
        val Em = TextUnitType(0x2_0000_0000L)
    }
}
