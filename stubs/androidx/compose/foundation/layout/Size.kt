@file:JvmName("SizeKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierElement
import androidx.compose.ui.asModifier

/*
 * Stand-ins for Compose foundation's size modifiers (SizeKt): elements that record the size
 * asked for (in dp); nothing is measured.
 */

/** Appends an element to a modifier of any name; the result is every modifier name. */
fun chain(modifier: Any?, element: Modifier.Element): Modifier.Element {
    val m = asModifier(modifier)
    return if (m === Modifier) element else androidx.compose.ui.CombinedModifier(m, element)
}

/** Stand-in for FillElement (fillMaxWidth/Height/Size). */
class FillElement(direction: String, fraction: Float) : ModifierElement(direction, fraction)

@JvmField val FillWholeMaxWidth = FillElement("fillMaxWidth", 1f)
@JvmField val FillWholeMaxHeight = FillElement("fillMaxHeight", 1f)
@JvmField val FillWholeMaxSize = FillElement("fillMaxSize", 1f)

@JvmOverloads
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier.Element = chain(this, FillElement("fillMaxSize", fraction))

@JvmOverloads
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier.Element = chain(this, FillElement("fillMaxWidth", fraction))

@JvmOverloads
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier.Element = chain(this, FillElement("fillMaxHeight", fraction))

fun Modifier.height(height: Float): Modifier.Element = chain(this, ModifierElement("height", height))
fun Modifier.width(width: Float): Modifier.Element = chain(this, ModifierElement("width", width))
fun Modifier.size(size: Float): Modifier.Element = chain(this, ModifierElement("size", size))
fun Modifier.size(width: Float, height: Float): Modifier.Element = chain(this, ModifierElement("size", width, height))
fun Modifier.widthIn(min: Float, max: Float): Modifier.Element = chain(this, ModifierElement("widthIn", min, max))
fun Modifier.heightIn(min: Float, max: Float): Modifier.Element = chain(this, ModifierElement("heightIn", min, max))
/**
 * Takes no alignment or unbounded flag, where Compose's version has both, defaulting to centre and
 * false.
 */
fun Modifier.wrapContentSize(): Modifier.Element = chain(this, ModifierElement("wrapContentSize"))
