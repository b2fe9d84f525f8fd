package node;

/** Plain stand-in for Compose ui's DelegatingNode under the invented name: delegate is its first delegate. */
public class DelegatingNode extends ui.ModifierNode {
    public ui.ModifierNode delegate;
}
