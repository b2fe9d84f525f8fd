package node;

import java.util.HashSet;

/** Plain stand-in for Compose ui's BackwardsCompatNode under the invented name: element and readValues. */
public class CompatNode extends ui.ModifierNode {
    public Object element;
    public final HashSet<Object> readValues = new HashSet<>();
}
