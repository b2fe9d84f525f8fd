package s0;

import kotlin.jvm.functions.Function2;

/** Stand-in for the node setter type of Compose ui (a Function2 of node and value) under its obfuscated name. */
public interface h_2 extends Function2<Object, Object, Object>, app.nodes.SetBlock {
}
