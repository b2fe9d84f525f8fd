package androidx.compose.ui.layout

/** Plain stand-in for Compose ui's MeasurePolicy (only the type; nothing is measured here). */
interface MeasurePolicy
