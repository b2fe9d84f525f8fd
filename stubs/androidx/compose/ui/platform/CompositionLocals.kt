package androidx.compose.ui.platform

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.unit.LayoutDirection

/** Plain stand-in for Compose ui's LocalLayoutDirection: left to right. */
val LocalLayoutDirection: CompositionLocal<LayoutDirection> = CompositionLocal { LayoutDirection.Ltr }
