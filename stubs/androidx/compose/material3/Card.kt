/*
 * Both Cards emit a node only; material3's shape, colours, elevation and border are ignored here.
 */
@file:JvmName("CardKt")

package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScopeInstanceImpl
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/** Stand-in for material3's Card (compiled form): a Card node, its content as children. */
fun Card(
    modifier: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?,
    composer: Composer, changed: Int, defaults: Int,
) {
    Nodes.emit(composer, "Card", modifier, null) { Nodes.content(content, composer, t.w_2.a) }
}

/** Stand-in for the clickable Card(onClick, ...) (compiled form). */
fun Card(
    onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    interactionSource: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
) = Nodes.emit(composer, "Card", modifier, { node ->
    node.actions["onClick"] = onClick
    if (!enabled && defaults and 4 == 0) node.props["enabled"] = false
}) { Nodes.content(content, composer, t.w_2.a) }
