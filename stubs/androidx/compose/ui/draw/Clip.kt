@file:JvmName("ClipKt")

package androidx.compose.ui.draw

import androidx.compose.foundation.layout.chain
import androidx.compose.ui.Modifier
import androidx.compose.ui.ModifierElement

/** Stand-in for Modifier.clipToBounds() (ClipKt): there are no pixels to clip here. */
fun Modifier.clipToBounds(): Modifier = this

/** Stand-in for Modifier.clip(shape): an element recording the shape. */
fun clip(modifier: Any?, shape: Any?): Modifier.Element = chain(modifier, ModifierElement("clip", shape))
