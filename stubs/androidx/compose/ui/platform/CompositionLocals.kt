@file:JvmName("CompositionLocalsKt")

package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/*
 * Stand-ins for Compose ui's platform CompositionLocals (CompositionLocalsKt); the host provides
 * the ones it knows (density 1, left to right), the rest give their defaults.
 */

val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = staticCompositionLocalOf { LayoutDirection.Ltr }

/**
 * Left unprovided, density is 1 and the clipboard, graphics context and focus manager are null
 * here, whereas Compose throws for each of them.
 */
val LocalDensity: ProvidableCompositionLocal<Density> = staticCompositionLocalOf { Density(1f, 1f) }

val LocalClipboardManager: ProvidableCompositionLocal<ClipboardManager?> = staticCompositionLocalOf { null }

val LocalScrollCaptureInProgress: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

val LocalGraphicsContext: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

val LocalFocusManager: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

val LocalSoftwareKeyboardController: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

/** Stand-in for Compose ui's ClipboardManager: text to the Android clipboard. */
interface ClipboardManager {
    fun setText(text: String)
    fun getText(): String?
}
