package app.nodes;

import androidx.compose.ui.node.ComposeUiNode;

/** Stand-in for Compose ui's ComposeUiNode.Companion under the invented name app.nodes.NodeSetters: the constructor and setters. */
public final class NodeSetters {
    public static final NodeFactory constructor = ComposeUiNode.Companion.getConstructor();
    public static final SetBlock setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final SetBlock setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final SetBlock setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final SetBlock setModifier = ComposeUiNode.Companion.getSetModifier();
}
