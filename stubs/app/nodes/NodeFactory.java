package app.nodes;

/** Stand-in for the node factory type of Compose ui (a Function0 making a LayoutNode) under the invented name: the same objects as s0.n_2. */
public interface NodeFactory extends kotlin.jvm.functions.Function0<Object> {
}
