package app.nodes;

import androidx.compose.ui.node.ComposeUiNode;

/** Stand-in for Compose ui's ComposeUiNode under the invented name app.nodes.NodeHolder: factory is its Companion. */
public final class NodeHolder {
    public static final ComposeUiNode.Companion factory = ComposeUiNode.Companion;
}
