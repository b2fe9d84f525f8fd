package s0;

import kotlin.jvm.functions.Function0;

/** Stand-in for the node factory type of Compose ui (a Function0 making a LayoutNode) under its obfuscated name. */
public interface n_2 extends Function0<Object>, app.nodes.NodeFactory {
}
