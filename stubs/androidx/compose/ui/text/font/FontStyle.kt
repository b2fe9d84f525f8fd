package androidx.compose.ui.text.font

/** Plain stand-in for Compose ui-text's FontStyle: only Italic. */
data class FontStyle(val value: Int) {
    companion object {
        val Italic = FontStyle(1)
    }
}
