package node;

import collection.ArrayVector;

/** Plain stand-in for Compose ui's DelegatableNodeKt under the invented name: addChildren, pop, requireLayoutNode. */
public final class NodeUtils {
    /** Adds the node's child chain (the stand-in keeps no layout children). */
    public static void addChildren(ArrayVector stack, ui.ModifierNode node) {
        if (node.child != null) {
            stack.add(node.child);
        }
    }

    public static ui.ModifierNode pop(ArrayVector vector) {
        if (vector == null || !vector.isNotEmpty()) {
            return null;
        }
        return (ui.ModifierNode) vector.removeAt(vector.size - 1);
    }

    /**
     * Ignores node: a new TreeNode each call, not node's own.
     */
    public static TreeNode requireLayoutNode(Object node) {
        return new TreeNode();
    }
}
