/*
 * Tint is ignored and nothing is drawn, unlike material3's Icon.
 */
@file:JvmName("IconKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/** Stand-in for material3's Icon (compiled form, ImageVector): an Icon node with its name and description. */
fun Icon(imageVector: Any?, contentDescription: String?, modifier: Any?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
    Nodes.emit(composer, "Icon", modifier, { node ->
        node.props["icon"] = (imageVector as? androidx.compose.ui.graphics.vector.ImageVector)?.name ?: imageVector?.toString()
        if (contentDescription != null) node.props["description"] = contentDescription
    }, null)
}
