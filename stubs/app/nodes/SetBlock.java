package app.nodes;

/** Stand-in for the node setter type of Compose ui (a Function2 of node and value) under the invented name: the same objects as s0.h_2. */
public interface SetBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
