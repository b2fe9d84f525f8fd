package androidx.compose.foundation.layout

/**
 * Stand-in for Compose foundation's Arrangement: named arrangements (and spacedBy), nothing is
 * placed. The objects are also t.f_2/t.h_2 (Horizontal/Vertical), t.b_2 (Start), t.d_2 (Top) and
 * t.g_2 (spacedBy, both).
 */
object Arrangement {
    /** Stand-in for Arrangement.Horizontal. */
    interface Horizontal

    /** Stand-in for Arrangement.Vertical. */
    interface Vertical

    /** Stand-in for Arrangement.HorizontalOrVertical. */
    interface HorizontalOrVertical : Horizontal, Vertical

    @JvmField val Start: Horizontal = t.b_2()
    @JvmField val End: Horizontal = t.g_2(0f, "End")
    @JvmField val Top: Vertical = t.d_2()
    @JvmField val Bottom: Vertical = t.g_2(0f, "Bottom")
    @JvmField val Center: HorizontalOrVertical = t.g_2(0f, "Center")
    @JvmField val SpaceBetween: HorizontalOrVertical = t.g_2(0f, "SpaceBetween")
    @JvmField val SpaceEvenly: HorizontalOrVertical = t.g_2(0f, "SpaceEvenly")
    @JvmField val SpaceAround: HorizontalOrVertical = t.g_2(0f, "SpaceAround")

    @JvmStatic
    fun spacedBy(space: Float): HorizontalOrVertical = t.g_2(space)
}
