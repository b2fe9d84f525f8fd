@file:JvmName("TextKt")

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.Nodes

/**
 * Stand-in for material3's Text (TextKt, the compiled Text--4IGK_g form): a Text node showing the
 * string. Colour and size are kept on the node; nothing is laid out.
 */
fun Text(
    text: String?,
    modifier: Any?,
    color: Long,
    fontSize: Long,
    fontStyle: Any?,
    fontWeight: Any?,
    fontFamily: Any?,
    letterSpacing: Long,
    textDecoration: Any?,
    textAlign: Any?,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    onTextLayout: Any?,
    style: Any?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Weight, alignment, line limits, overflow and wrapping are dropped; material3's Text applies
    // them.
    Nodes.emit(composer, "Text", modifier, { node ->
        node.props["text"] = text ?: ""
        node.props["color"] = color
        node.props["style"] = style
        node.props["fontSize"] = fontSize
    }, null)
}
