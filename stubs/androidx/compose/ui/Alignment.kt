package androidx.compose.ui

/**
 * Stand-in for Compose ui's Alignment (and BiasAlignment): named alignments, nothing is placed.
 * The alignment objects are also V.g_2 (Alignment), V.e_2 (Horizontal) and V.f_2 (Vertical).
 */
interface Alignment {
    /** Stand-in for Alignment.Horizontal. */
    interface Horizontal

    /** Stand-in for Alignment.Vertical. */
    interface Vertical

    companion object {
        @JvmField val TopStart: Alignment = NamedAlignment("TopStart")
        @JvmField val TopCenter: Alignment = NamedAlignment("TopCenter")
        @JvmField val TopEnd: Alignment = NamedAlignment("TopEnd")
        @JvmField val CenterStart: Alignment = NamedAlignment("CenterStart")
        @JvmField val Center: Alignment = NamedAlignment("Center")
        @JvmField val CenterEnd: Alignment = NamedAlignment("CenterEnd")
        @JvmField val BottomStart: Alignment = NamedAlignment("BottomStart")
        @JvmField val BottomCenter: Alignment = NamedAlignment("BottomCenter")
        @JvmField val BottomEnd: Alignment = NamedAlignment("BottomEnd")
        @JvmField val Top: Vertical = NamedVertical("Top")
        @JvmField val CenterVertically: Vertical = NamedVertical("CenterVertically")
        @JvmField val Bottom: Vertical = NamedVertical("Bottom")
        @JvmField val Start: Horizontal = NamedHorizontal("Start")
        @JvmField val CenterHorizontally: Horizontal = NamedHorizontal("CenterHorizontally")
        @JvmField val End: Horizontal = NamedHorizontal("End")
    }
}

/** An alignment of the stand-in (BiasAlignment): its name. */
class NamedAlignment(private val name: String) : V.g_2 {
    /**
     * Prints its name, such as TopStart, and equals only itself, whereas Compose's BiasAlignment
     * is a data class printed and compared by its biases.
     */
    override fun toString(): String = name
}

/** A horizontal alignment of the stand-in (BiasAlignment.Horizontal). */
class NamedHorizontal(private val name: String) : V.e_2 {
    override fun toString(): String = name
}

/** A vertical alignment of the stand-in (BiasAlignment.Vertical). */
class NamedVertical(private val name: String) : V.f_2 {
    override fun toString(): String = name
}
