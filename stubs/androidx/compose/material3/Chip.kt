/*
 * Unlike material3, trailingIcon is never composed; only leadingIcon and label become children.
 */
@file:JvmName("ChipKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/** Stand-in for material3's FilterChip (compiled form): a FilterChip node with selected and onClick, its label as child. */
fun FilterChip(
    selected: Boolean, onClick: Any?, label: Any?, modifier: Any?, enabled: Boolean, leadingIcon: Any?,
    trailingIcon: Any?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, interactionSource: Any?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) {
    Nodes.emit(composer, "FilterChip", modifier, { node ->
        if (selected) node.props["selected"] = true
        node.actions["onClick"] = onClick
        if (!enabled && defaults and 16 == 0) node.props["enabled"] = false
    }) {
        if (leadingIcon != null) Nodes.content(leadingIcon, composer)
        Nodes.content(label, composer)
    }
}
