/*
 * One callable serves as four traversal callbacks, each writing into the shared result reference
 * that the caller reads afterwards; the three pointer-icon modes keep one node, while the other
 * mode builds a list.
 */
package ui.input

import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

import kotlin.jvm.internal.Ref

/** Traversal callbacks that record matching nodes into [result]; [traverseMode] selects the callback. */
internal class TraversalVisitor(
    val result: Ref.ObjectRef<Any?>,
    val traverseMode: Int
) : (Any?) -> Any {

    override fun invoke(nodeBase: Any?): Any {
        when (traverseMode) {
            // Keeps the first active node, then lets any later active node that overrides
            // descendants replace it; returning true keeps traversal going.
            0 -> {
                val node = nodeBase as PointerIconNode
                val element = result.element
                if (element == null && node.isActive) {
                    result.element = node
                } else if (element != null && node.overridesDescendants && node.isActive) {
                    result.element = node
                }
                return true
            }
            // Each active node overwrites the result, so the last one visited wins; an overriding
            // node's subtree is skipped, so its descendants cannot replace it.
            1 -> {
                val node = nodeBase as PointerIconNode
                var action = TraverseDescendantsAction.ContinueTraversal
                if (node.isActive) {
                    result.element = node
                    if (node.overridesDescendants) {
                        action = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                    }
                }
                return action
            }
            // Records only active nodes that override descendants, with the last one visited
            // winning.
            2 -> {
                val node = nodeBase as PointerIconNode
                if (node.overridesDescendants && node.isActive) {
                    result.element = node
                }
                return true
            }
            else -> {
                // The first prefetch state starts a new list and later ones are appended, while
                // skipping the subtree leaves nested states out.
                val traversable = nodeBase as TraversableNode
                val prefetchState = (traversable as TraversablePrefetchStateNode).prefetchState
                @Suppress("UNCHECKED_CAST")
                var list = result.element as MutableList<Any?>?
                if (list != null) {
                    list.add(prefetchState)
                } else {
                    list = mutableListOf(prefetchState)
                }
                result.element = list
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }
    }
}
