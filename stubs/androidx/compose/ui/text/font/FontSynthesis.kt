package androidx.compose.ui.text.font

/** Plain stand-in for Compose ui-text's FontSynthesis: All, Weight and Style. */
data class FontSynthesis(val value: Int) {
    companion object {
        val All = FontSynthesis(1)
        val Weight = FontSynthesis(2)
        val Style = FontSynthesis(3)
    }
}
