@file:JvmName("PaddingKt")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierElement

/* Stand-ins for Compose foundation's padding modifiers (PaddingKt): elements recording the padding (dp). */

/** Stand-in for PaddingValues. */
interface PaddingValues

/** Stand-in for PaddingValues(start, top, end, bottom); it is also t.I_2. */
open class PaddingValuesImpl(
    @JvmField val start: Float,
    @JvmField val top: Float,
    @JvmField val end: Float,
    @JvmField val bottom: Float,
) : PaddingValues

fun PaddingValues(all: Float): PaddingValues = t.I_2(all, all, all, all)

/**
 * Nothing checks the values here, where Compose throws on a negative padding.
 */
fun Modifier.padding(all: Float): Modifier.Element = chain(this, ModifierElement("padding", all, all, all, all))

fun Modifier.padding(horizontal: Float, vertical: Float): Modifier.Element =
    chain(this, ModifierElement("padding", horizontal, vertical, horizontal, vertical))

fun Modifier.padding(start: Float, top: Float, end: Float, bottom: Float): Modifier.Element =
    chain(this, ModifierElement("padding", start, top, end, bottom))

fun Modifier.padding(values: PaddingValues): Modifier.Element = chain(this, ModifierElement("padding", values))

/** The compiled padding(horizontal, vertical)$default: mask bit 0 leaves horizontal 0, bit 1 vertical. */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier.Element =
    modifier.padding(if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

/** The compiled padding(start, top, end, bottom)$default: mask bits leave the side at 0. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier.Element =
    modifier.padding(
        if (mask and 1 != 0) 0f else start,
        if (mask and 2 != 0) 0f else top,
        if (mask and 4 != 0) 0f else end,
        if (mask and 8 != 0) 0f else bottom,
    )

fun Modifier.offset(x: Float, y: Float): Modifier.Element = chain(this, ModifierElement("offset", x, y))
