package androidx.compose.ui.node

import androidx.compose.runtime.Group
import androidx.compose.ui.Modifier

/**
 * Stand-in for Compose ui's LayoutNode: one node of the layout tree, with no measuring, layout or
 * pixels. It keeps what the screen shows and what can be done with it: its kind (Box, Column, Row,
 * Text, Button, TextField, Switch, Slider, Image, LazyColumn, Canvas, ...), its properties (text,
 * label, value, description, enabled, ...), its callbacks and its modifier. Its children are the
 * nearest node groups of the composition below its own group.
 */
open class LayoutNode : s0.D_2(), ComposeUiNode {
    /** What the node is; set by its measure policy or by the composable that emits it. */
    @JvmField var kind: String = "Layout"
    @JvmField var measurePolicy: Any? = null
    @JvmField var modifier: Modifier = Modifier
    @JvmField var compositionLocalMap: Any? = null
    @JvmField var compositeKeyHash: Int = 0
    /** Shown properties (text, value, description, ...), in the order they were set. */
    @JvmField val props: LinkedHashMap<String, Any?> = LinkedHashMap()
    /** Callbacks (onClick, onValueChange, onCheckedChange, ...) by name. */
    @JvmField val actions: LinkedHashMap<String, Any?> = LinkedHashMap()
    @JvmField var group: Group? = null
    @JvmField var attached: Boolean = true

    /** Stand-in for LayoutNode.viewConfiguration (the defaults). */
    val viewConfiguration: androidx.compose.ui.platform.ViewConfiguration
        get() = object : androidx.compose.ui.platform.ViewConfiguration {}

    /**
     * Children are read from composition groups on each access, not kept in a child list as
     * Compose's LayoutNode keeps them.
     */
    val children: List<LayoutNode> get() = group?.childNodes() ?: emptyList()

    /** The node's own text, if it shows one. */
    val text: String? get() = props["text"] as? String

    fun detach() {
        attached = false
    }

    /** Sets what a ComposeUiNode setter hands it, by the value's type. */
    fun set(what: String, value: Any?) {
        when {
            value is Modifier -> modifier = value
            value is androidx.compose.ui.layout.MeasurePolicy -> setPolicy(value)
            value is androidx.compose.runtime.CompositionLocalMap -> compositionLocalMap = value
            // Any Int lands here, whichever setter hands it over, whereas each Compose setter sets
            // one property.
            value is Int -> compositeKeyHash = value
            what == "policy" -> setPolicy(value)
            else -> props[what] = value
        }
    }

    private fun setPolicy(policy: Any?) {
        measurePolicy = policy
        val name = (policy as? androidx.compose.ui.layout.NamedMeasurePolicy)?.layoutName
        if (name != null && (kind == "Layout" || kind == lastPolicyKind)) {
            kind = name
            lastPolicyKind = name
        }
    }

    private var lastPolicyKind: String? = null

    override fun toString(): String = "LayoutNode($kind${text?.let { " \"$it\"" } ?: ""})"
}
