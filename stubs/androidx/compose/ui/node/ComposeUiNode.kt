package androidx.compose.ui.node

/**
 * Stand-in for Compose ui's ComposeUiNode and its Companion: the node constructor and the setters
 * the compiled layout code applies to a new or reused node (measure policy, locals, key hash,
 * modifier). Every setter sets by the value's type, so a setter given another kind of value still
 * sets the right thing.
 */
interface ComposeUiNode {
    companion object {
        @JvmStatic val Constructor: s0.n_2 = NodeConstructor
        @JvmStatic val SetMeasurePolicy: s0.h_2 = NodeSetter("policy")
        @JvmStatic val SetResolvedCompositionLocals: s0.h_2 = NodeSetter("locals")
        @JvmStatic val SetCompositeKeyHash: s0.h_2 = NodeSetter("keyHash")
        @JvmStatic val SetModifier: s0.h_2 = NodeSetter("modifier")
        @JvmStatic val SetDensity: s0.h_2 = NodeSetter("density")
        @JvmStatic val SetLayoutDirection: s0.h_2 = NodeSetter("layoutDirection")
        @JvmStatic val SetViewConfiguration: s0.h_2 = NodeSetter("viewConfiguration")
    }
}

/** The node constructor (ComposeUiNode.Constructor): a new LayoutNode. */
object NodeConstructor : s0.n_2 {
    override fun invoke(): Any = LayoutNode()
}

/** A node setter (ComposeUiNode.Set*): node.set(what, value). */
class NodeSetter(private val what: String) : s0.h_2 {
    /**
     * Non-LayoutNode targets are skipped silently. Density, layout direction and view
     * configuration only become shown properties and affect no layout, unlike Compose.
     */
    override fun invoke(node: Any?, value: Any?): Any {
        (node as? LayoutNode)?.set(what, value)
        return Unit
    }

    override fun toString(): String = "Set $what"
}
