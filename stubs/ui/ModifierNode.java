package ui;

/**
 * Plain stand-in for Compose ui's Modifier.Node under the invented name ui.ModifierNode (the
 * stand-in has no node chains): node (itself), attached, child, parent, kinds, aggregateChildKinds.
 */
public class ModifierNode {
    public ModifierNode node = this;
    public boolean attached;
    public ModifierNode child;
    public ModifierNode parent;
    public int kinds;
    public int aggregateChildKinds;
}
