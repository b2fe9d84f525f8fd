@file:JvmName("CanvasKt")

package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.Nodes

/**
 * Stand-in for Compose foundation's Canvas: a Canvas node whose draw lambda the host runs against
 * a recording DrawScope (ComposeHost.draw / dump).
 */
fun Canvas(modifier: Any?, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
    Nodes.emit(composer, "Canvas", modifier, { node -> node.actions["onDraw"] = onDraw }, null)
}

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    Canvas(modifier, onDraw, currentComposer, 0)
}
