/*
 * Thickness and colour are ignored; material3 draws the line with them.
 */
@file:JvmName("DividerKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/** Stand-in for material3's HorizontalDivider (compiled form): a Divider node. */
fun HorizontalDivider(modifier: Any?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
    Nodes.emit(composer, "Divider", modifier, null, null)
}
