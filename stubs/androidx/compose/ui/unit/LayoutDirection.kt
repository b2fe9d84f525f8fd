package androidx.compose.ui.unit

/** Plain stand-in for Compose ui-unit's LayoutDirection: only Ltr. */
enum class LayoutDirection {
    /**
     * Compose also has Rtl.
     */
    Ltr,
}
