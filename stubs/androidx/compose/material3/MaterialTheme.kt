/*
 * A null argument leaves the outer value in force, and the text style and selection colours
 * material3's MaterialTheme also provides are never provided here.
 */
@file:JvmName("MaterialThemeKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.Nodes

/*
 * Stand-ins for material3's theme: MaterialTheme provides the colour scheme, shapes and typography
 * to its content (LocalColorScheme, LocalShapes, LocalTypography); LocalContentColor.
 */

val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> =
    staticCompositionLocalOf { app.tablet.session.ColorPalette(LongArray(16) { 16L }) }

val LocalShapes: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

val LocalTypography: ProvidableCompositionLocal<Typography> =
    staticCompositionLocalOf { app.tablet.session.Typography.defaults() }

/** Stand-in for LocalContentColor (boxed colour). */
val LocalContentColor: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { c0.r_2(0xFF000000L shl 32) }

/** The compiled MaterialTheme(colorScheme, shapes, typography, content). */
fun MaterialTheme(colorScheme: Any?, shapes: Any?, typography: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) {
    val c = composer as ComposerImpl
    val values = ArrayList<androidx.compose.runtime.ProvidedValue<*>>()
    if (colorScheme != null) values.add(LocalColorScheme.provides(colorScheme as ColorScheme))
    if (shapes != null) values.add(LocalShapes.provides(shapes))
    if (typography != null) values.add(LocalTypography.provides(typography as Typography))
    c.startProviders(values.toTypedArray())
    Nodes.content(content, composer)
    c.endProviders()
}
