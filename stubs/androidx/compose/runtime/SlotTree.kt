package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode

/*
 * Stand-in for Compose runtime's slot table (SlotTable/SlotReader/SlotWriter), in a plain form: a
 * tree of groups, each with its key, its remembered slots, its child groups in composition order,
 * and the layout node or recompose scope it holds. The layout tree is read from this tree (a node
 * group's children are the nearest node groups below it).
 */

/** One group of the composition (a restart, replaceable, movable, node or provider group). */
class Group internal constructor(
    @JvmField val key: Int,
    @JvmField val dataKey: Any?,
    @JvmField var parent: Group?,
) {
    @JvmField var children: ArrayList<Group> = ArrayList()
    @JvmField val slots: ArrayList<Any?> = ArrayList()
    @JvmField var node: LayoutNode? = null
    @JvmField var scope: RecomposeScopeImpl? = null
    @JvmField internal var locals: CompositionLocalMapImpl = CompositionLocalMapImpl.EMPTY
    @JvmField internal var parentHash: Int = 0
    @JvmField var disposed: Boolean = false

    val depth: Int get() = (parent?.depth ?: -1) + 1

    /** The nearest node groups below this one, in order. */
    fun childNodes(): List<LayoutNode> {
        val out = ArrayList<LayoutNode>()
        collectNodes(this, out)
        return out
    }

    private fun collectNodes(group: Group, out: MutableList<LayoutNode>) {
        for (child in group.children) {
            val node = child.node
            if (node != null) out.add(node) else collectNodes(child, out)
        }
    }
}

/** What a frame of the composer's stack is for. */
internal enum class GroupKind { ROOT, RESTART, REPLACE, MOVABLE, NODE, DEFAULTS, PROVIDER }

/** The composer's position inside one group while it composes it. */
internal class Frame(
    val group: Group,
    val kind: GroupKind,
    val inserting: Boolean,
    /** For a scope recomposed alone: its group, taken by the first group started here. */
    var partialTarget: Group? = null,
) {
    val partial = partialTarget != null
    val old: List<Group> = if (inserting) emptyList() else ArrayList(group.children)
    val used = BooleanArray(old.size)
    var oldIndex = 0
    val newChildren = ArrayList<Group>()
    var slotIndex = 0
    var skipped = false
    var scope: RecomposeScopeImpl? = null
    var scopeWasInvalid = false
    var savedLocals: CompositionLocalMapImpl? = null
    var forced = false

    fun take(key: Int, dataKey: Any?): Group? {
        var i = oldIndex
        while (i < old.size) {
            if (!used[i]) {
                val g = old[i]
                if (g.key == key && g.dataKey == dataKey) {
                    used[i] = true
                    if (i == oldIndex) {
                        while (oldIndex < old.size && used[oldIndex]) oldIndex++
                    }
                    return g
                }
            }
            i++
        }
        return null
    }
}
