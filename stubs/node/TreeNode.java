package node;

/** Plain stand-in for Compose ui's LayoutNode (its modifier chain) under the invented name: chain and parentNode. */
public class TreeNode {
    public layout.NodeChain chain;
    public TreeNode parent;

    public TreeNode parentNode() {
        return parent;
    }
}
