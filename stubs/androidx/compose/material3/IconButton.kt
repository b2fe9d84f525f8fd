/*
 * Colours and interaction source are ignored, unlike material3's IconButton.
 */
@file:JvmName("IconButtonKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer

/** Stand-in for material3's IconButton (compiled form): an IconButton node with onClick. */
fun IconButton(
    onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?,
    composer: Composer, changed: Int, defaults: Int,
) {
    // Unlike Button's, IconButton's content takes no RowScope.
    androidx.compose.ui.node.Nodes.emit(composer, "IconButton", modifier, { node ->
        node.actions["onClick"] = onClick
        if (!(enabled || defaults and 4 != 0)) node.props["enabled"] = false
    }) { androidx.compose.ui.node.Nodes.content(content, composer) }
}
