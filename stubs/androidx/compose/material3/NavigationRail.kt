@file:JvmName("NavigationRailKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/*
 * Stand-ins for material3's NavigationRail and NavigationRailItem (compiled forms): a NavigationRail
 * node whose content runs in a column scope (t.w_2, also layout.NavigationRailScope), and item nodes
 * with selected and onClick, icon and label as children.
 */

fun NavigationRail(
    modifier: Any?, containerColor: Long, contentColor: Long, header: Any?, windowInsets: Any?, content: Any?,
    composer: Composer, changed: Int, defaults: Int,
) {
    Nodes.emit(composer, "NavigationRail", modifier, null) {
        if (header != null) Nodes.content(header, composer, t.w_2.a)
        Nodes.content(content, composer, t.w_2.a)
    }
}

fun NavigationRailItem(
    selected: Boolean, onClick: Any?, icon: Any?, modifier: Any?, enabled: Boolean, label: Any?,
    alwaysShowLabel: Boolean, colors: Any?, interactionSource: Any?, composer: Composer, changed: Int, defaults: Int,
) {
    Nodes.emit(composer, "NavigationRailItem", modifier, { node ->
        if (selected) node.props["selected"] = true
        node.actions["onClick"] = onClick
        if (!enabled && defaults and 16 == 0) node.props["enabled"] = false
    }) {
        Nodes.content(icon, composer)
        // The label is composed whenever it is given; material3 shows it only when the item is
        // selected or alwaysShowLabel is true, and alwaysShowLabel is ignored here.
        if (label != null) Nodes.content(label, composer)
    }
}
