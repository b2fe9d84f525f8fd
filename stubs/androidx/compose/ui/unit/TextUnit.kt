package androidx.compose.ui.unit

/** Plain stand-in for Compose ui-unit's TextUnit: value and type. */
data class TextUnit(val value: Float, val type: TextUnitType)
