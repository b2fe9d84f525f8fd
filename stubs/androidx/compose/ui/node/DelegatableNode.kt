/*
 * Each requireLayoutNode call makes a fresh node, never the attached one.
 */
package androidx.compose.ui.node

/*
 * Plain stand-ins for Compose ui's node internals that unreached library code names: DelegatableNode,
 * requireLayoutNode, TraversableNode. The stand-in has no Modifier.Node chains.
 */

/** Stand-in for DelegatableNode. */
interface DelegatableNode

/** The layout node a modifier node belongs to (no chains here: a detached node with the default view configuration). */
fun DelegatableNode.requireLayoutNode(): LayoutNode = LayoutNode()

/** Stand-in for TraversableNode. */
interface TraversableNode {
    val traverseKey: Any get() = this

    companion object {
        /** Stand-in for TraverseDescendantsAction. */
        enum class TraverseDescendantsAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }
    }
}
