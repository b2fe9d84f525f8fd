package node;

/** Plain stand-in for Compose ui's DelegatableNode under the invented name node.ChainedNode. */
public interface ChainedNode {
}
