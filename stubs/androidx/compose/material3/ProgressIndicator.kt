/*
 * Nothing is drawn or animated; colours and stroke settings are ignored, unlike material3.
 */
@file:JvmName("ProgressIndicatorKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/** Stand-in for material3's CircularProgressIndicator (indeterminate, compiled form): a ProgressIndicator node. */
fun CircularProgressIndicator(modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) {
    Nodes.emit(composer, "ProgressIndicator", modifier, null, null)
}

/** Stand-in for material3's LinearProgressIndicator (determinate, compiled form): a ProgressIndicator node with its progress. */
fun LinearProgressIndicator(progress: Float, modifier: Any?, color: Long, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) {
    Nodes.emit(composer, "ProgressIndicator", modifier, { it.props["progress"] = progress }, null)
}
