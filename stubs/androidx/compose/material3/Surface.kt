/*
 * Only LocalContentColor reaches the content; material3 also provides tonal elevation and draws
 * the colour, shape, border and shadow ignored here.
 */
@file:JvmName("SurfaceKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/** Stand-in for material3's Surface (compiled form): a Surface node giving its content colour to its content. */
fun Surface(
    modifier: Any?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
) {
    Nodes.emit(composer, "Surface", modifier, null) {
        provideContentColor(contentColor, content, composer)
    }
}

/** Stand-in for the clickable Surface(onClick, ...) (compiled form). */
fun Surface(
    onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, color: Long, contentColor: Long,
    tonalElevation: Float, shadowElevation: Float, border: Any?, interactionSource: Any?, content: Any?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    Nodes.emit(composer, "Surface", modifier, { node ->
        node.actions["onClick"] = onClick
        if (!enabled && defaults and 4 == 0) node.props["enabled"] = false
    }) { provideContentColor(contentColor, content, composer) }
}

internal fun provideContentColor(contentColor: Long, content: Any?, composer: Composer) {
    val c = composer as androidx.compose.runtime.ComposerImpl
    c.startProviders(arrayOf(LocalContentColor.provides(c0.r_2(contentColor))))
    Nodes.content(content, composer)
    c.endProviders()
}
