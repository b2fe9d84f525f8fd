package node;

/** Plain stand-in for Compose ui's TailModifierNode under the invented name. */
public class TailNode extends ui.ModifierNode {
}
