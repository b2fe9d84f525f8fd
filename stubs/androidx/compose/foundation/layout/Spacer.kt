@file:JvmName("SpacerKt")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Nodes

/** Stand-in for Compose foundation's Spacer: a Spacer node with the modifier. */
@Composable
fun Spacer(modifier: Modifier) {
    Spacer(modifier, currentComposer, 0)
}

/** The compiled Spacer(modifier). */
fun Spacer(modifier: Any?, composer: Composer, changed: Int) {
    Nodes.emit(composer, "Spacer", modifier, null, null)
}
