package androidx.compose.ui.node

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.asModifier

/**
 * The stand-in's way for a library composable to put a node in the tree (what Compose's
 * ReusableComposeNode and Layout do): a group of its own keyed by the kind, the node, its
 * properties, then its content as its children.
 */
object Nodes {
    /** Emits a node of [kind] with [modifier]; [setup] sets its properties; [content] composes its children. */
    @JvmStatic
    fun emit(composer: Composer, kind: String, modifier: Any?, setup: ((LayoutNode) -> Unit)?, content: (() -> Unit)?) {
        composer.startReplaceableGroup(kind.hashCode())
        composer.startNode()
        if (composer.inserting) composer.createNode { LayoutNode() } else composer.useNode()
        val node = (composer as ComposerImpl).currentNode()!!
        node.kind = kind
        node.modifier = asModifier(modifier)
        // Unlike Compose's update block, which sets only changed values, every property and
        // callback is wiped and set again on each pass.
        node.props.clear()
        node.actions.clear()
        setup?.invoke(node)
        content?.invoke()
        composer.endNode()
        composer.endReplaceableGroup()
    }

    /** Runs a composable lambda (a FunctionN taking its parameters, the composer and changed flags). */
    @JvmStatic
    fun content(lambda: Any?, composer: Composer, vararg args: Any?) {
        if (lambda == null) return
        androidx.compose.runtime.internal.Lambdas.invoke(lambda, *args, composer, 0)
    }
}
