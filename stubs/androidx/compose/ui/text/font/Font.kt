package androidx.compose.ui.text.font

/** Plain stand-in for Compose ui-text's Font: its weight and style. */
interface Font {
    val weight: FontWeight
    val style: FontStyle
}
