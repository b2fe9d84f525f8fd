package androidx.compose.ui.text.font

/** Stand-in for Compose ui-text's FontWeight: the weight and its order; font.FontWeight is this class. */
open class FontWeight(val weight: Int) : Comparable<FontWeight> {
    /**
     * Weights outside 1 to 1000 pass here, whereas Compose's FontWeight throws for them.
     */
    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)
    override fun equals(other: Any?): Boolean = other is FontWeight && other.weight == weight
    override fun hashCode(): Int = weight
    override fun toString(): String = "FontWeight($weight)"

    companion object {
        @JvmField val Normal = FontWeight(400)
        @JvmField val Medium = FontWeight(500)
        @JvmField val W600 = FontWeight(600)
        @JvmField val Bold = FontWeight(700)
    }
}
