/*
 * The alpha of background(brush, shape, alpha) goes unread, and nothing is drawn.
 */
@file:JvmName("BackgroundKt")

package androidx.compose.foundation

import androidx.compose.foundation.layout.chain
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierElement
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Packing
import androidx.compose.ui.graphics.Shape

/* Stand-ins for Compose foundation's background modifiers (BackgroundKt): elements recording the colour or brush. */

/** A background element: its colour or brush and shape. */
class BackgroundElement(@JvmField val color: Long, @JvmField val brush: Brush?, @JvmField val shape: Any?) :
    ModifierElement("background", color, brush, shape) {
    override fun toString(): String = "background(" + (brush?.toString() ?: Packing.colorString(color)) + ")"
}

/** The compiled background(color, shape). */
fun background(modifier: Any?, color: Long, shape: Any?): Modifier.Element = chain(modifier, BackgroundElement(color, null, shape))

/** The compiled background(brush, shape, alpha). */
fun background(modifier: Any?, brush: Brush, shape: Any?, alpha: Float): Modifier.Element = chain(modifier, BackgroundElement(0L, brush, shape))

fun Modifier.background(brush: Brush): Modifier.Element = chain(this, BackgroundElement(0L, brush, null))
