package androidx.compose.ui.text.font

/** Plain stand-in for Compose ui-text's FontWeight: the weight, its order and W600. */
data class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    companion object {
        val W600 = FontWeight(600)
    }
}
