package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalMapImpl
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Group
import androidx.compose.ui.ClickableElement
import androidx.compose.ui.DrawElement
import androidx.compose.ui.ToggleableElement
import androidx.compose.ui.elements
import androidx.compose.ui.graphics.drawscope.RecordingDrawScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.runtime.internal.Lambdas

/**
 * Stand-in for Compose ui's AndroidComposeView / ComposeView, the owner of a composition, plus the
 * test-facing side of the stand-in: it composes content, recomposes what was invalidated on the
 * main looper, and reads the node tree: [dump] prints it as indented text (one node a line),
 * [find] finds a node by its text, [tap], [type], [toggle] and [slide] act on it the way a user
 * would, and [recomposeNow] runs pending recompositions at once.
 */
class ComposeHost @JvmOverloads constructor(val context: Context, extraLocals: List<ProvidedValue<*>> = emptyList()) : ComposerImpl.Owner {
    private val handler = Handler(Looper.getMainLooper())
    private var scheduled = false
    private var disposed = false
    val composer = ComposerImpl(this)

    /** The root of the node tree; its children are the outermost nodes of the content. */
    val root: LayoutNode = LayoutNode().also {
        it.kind = "Root"
        it.group = composer.rootGroup
    }

    private val view = ComposeView(context, this)

    /**
     * Only these platform locals are provided. Compose's owner also provides density, saved-state
     * and other locals.
     */
    override val rootLocals: CompositionLocalMap = run {
        val base = arrayListOf<ProvidedValue<*>>(
            LocalContext provides context,
            LocalConfiguration provides context.resources.configuration,
            LocalView provides view,
        )
        // The lifecycle owner is taken from the context, and only when the context is one. Compose
        // takes it from the view tree and fails without one.
        if (context is androidx.lifecycle.LifecycleOwner) base.add(LocalLifecycleOwner provides context)
        base.addAll(extraLocals)
        hostLocals(base)
    }

    /** The view the host shows in (an empty View that holds this host). */
    val composeView: ComposeView get() = view

    /** Composes content (a composable lambda taking Composer and changed flags). */
    fun setContent(content: Function2<*, *, *>) {
        composer.setContent { c, changed -> Lambdas.invoke(content, c, changed) }
        current = this
    }

    /**
     * Posts one recomposition to the main looper and merges repeated requests, whereas Compose
     * waits for the next frame of its frame clock.
     */
    override fun scheduleRecompose() {
        if (disposed) return
        synchronized(this) {
            if (scheduled) return
            scheduled = true
        }
        handler.post {
            synchronized(this) { scheduled = false }
            if (!disposed) composer.recompose()
        }
    }

    /** Runs the recompositions that are pending, now (on the main thread). */
    fun recomposeNow() {
        if (!disposed && composer.hasInvalidations) composer.recompose()
    }

    /** Drops the composition: its effects are cancelled and its remembered values forgotten. */
    fun dispose() {
        disposed = true
        composer.dispose()
    }

    // ------------------------------------------------------------------- reading the tree

    /** Every node of the tree, depth first, the root first. */
    fun nodes(): List<LayoutNode> {
        val out = ArrayList<LayoutNode>()
        fun walk(n: LayoutNode) {
            out.add(n)
            for (c in n.children) walk(c)
        }
        walk(root)
        return out
    }

    /** The node a node sits in. */
    fun parentOf(node: LayoutNode): LayoutNode? {
        var g: Group? = node.group?.parent
        while (g != null) {
            g.node?.let { return it }
            if (g === composer.rootGroup) return root
            g = g.parent
        }
        return if (node === root) null else root
    }

    /** Runs every draw lambda of the tree against a recording DrawScope. */
    fun draw() {
        // Draw lambdas run only when this is called, as through dump, never per frame as under
        // Compose's owner.
        for (n in nodes()) {
            val ops = ArrayList<String>()
            val lambdas = ArrayList<Any?>()
            n.actions["onDraw"]?.let { lambdas.add(it) }
            for (e in n.modifier.elements()) if (e is DrawElement) lambdas.add(e.onDraw)
            if (lambdas.isEmpty()) continue
            for (l in lambdas) {
                // The scope's size comes from the node's size modifiers, not from measurement as
                // in Compose.
                val scope = RecordingDrawScope(RecordingDrawScope.sizeOf(n), ops)
                try {
                    scope.run(l)
                } catch (e: RuntimeException) {
                    ops.add("error: $e")
                }
            }
            n.props["drawn"] = ops
        }
    }

    /** The tree as indented text, one node a line. */
    fun dump(): String {
        draw()
        val sb = StringBuilder()
        fun walk(n: LayoutNode, depth: Int) {
            if (n !== root) {
                repeat(depth - 1) { sb.append("  ") }
                sb.append(describe(n)).append('\n')
            }
            for (c in n.children) walk(c, depth + 1)
        }
        walk(root, 0)
        return sb.toString()
    }

    /** The text of every node, in tree order. */
    fun texts(): List<String> = nodes().mapNotNull { it.text }

    /** The first node showing exactly [text] (or whose description is it), else one containing it. */
    fun find(text: String): LayoutNode? {
        val all = nodes()
        return all.firstOrNull { it.text == text || it.props["description"] == text || it.props["label"] == text }
            ?: all.firstOrNull { it.text?.contains(text, ignoreCase = true) == true }
            ?: all.firstOrNull { (it.props["description"] as? String)?.contains(text, ignoreCase = true) == true }
    }

    private fun require(text: String): LayoutNode =
        find(text) ?: throw NoSuchElementException("Nothing on screen shows \"$text\":\n" + dump())

    /** Taps the node showing [text]: the nearest enabled click target at or above it. */
    fun tap(text: String) {
        val node = require(text)
        var n: LayoutNode? = node
        while (n != null) {
            val onClick = clickOf(n)
            if (onClick != null) {
                if (!enabled(n)) throw IllegalStateException("\"$text\" is disabled")
                Lambdas.invoke(onClick)
                recomposeNow()
                return
            }
            n = parentOf(n)
        }
        throw IllegalStateException("\"$text\" cannot be tapped")
    }

    /** Types [text] into the text field labelled [label] (its label, placeholder or nearby text). */
    fun type(label: String, text: String) {
        val field = control(label) { it.kind.endsWith("TextField") }
            ?: throw NoSuchElementException("No text field labelled \"$label\":\n" + dump())
        if (!enabled(field)) throw IllegalStateException("\"$label\" is disabled")
        val onValueChange = field.actions["onValueChange"]
            ?: throw IllegalStateException("\"$label\" cannot be typed into")
        val value: Any? = if (field.props["valueType"] == "TextFieldValue") {
            androidx.compose.ui.text.input.TextFieldValue(text)
        } else text
        Lambdas.invoke(onValueChange, value)
        recomposeNow()
    }

    /** Flips the switch, checkbox or toggleable next to [label]. */
    fun toggle(label: String) {
        val node = control(label) { it.kind == "Switch" || it.kind == "Checkbox" || toggleOf(it) != null }
            ?: throw NoSuchElementException("Nothing to toggle by \"$label\":\n" + dump())
        if (!enabled(node)) throw IllegalStateException("\"$label\" is disabled")
        val checked = node.props["checked"] as? Boolean
        val onChange = node.actions["onCheckedChange"]
        val element = toggleOf(node)
        val click = clickOf(node)
        when {
            onChange != null && checked != null -> Lambdas.invoke(onChange, !checked)
            element?.onValueChange != null -> Lambdas.invoke(element.onValueChange, !element.value)
            click != null -> Lambdas.invoke(click)
            else -> throw IllegalStateException("\"$label\" cannot be toggled")
        }
        recomposeNow()
    }

    /** Moves the slider next to [label] to [value] (held within the slider's range), then lets go of it. */
    fun slide(label: String, value: Float) {
        val node = control(label) { it.kind == "Slider" }
            ?: throw NoSuchElementException("No slider by \"$label\":\n" + dump())
        if (!enabled(node)) throw IllegalStateException("\"$label\" is disabled")
        val range = (node.props["range"] as? String)?.split("..")?.map { it.toFloat() }
        val held = if (range == null) value else value.coerceIn(range[0], range[1])
        node.actions["onValueChange"]?.let { Lambdas.invoke(it, held) }
        recomposeNow()
        node.actions["onValueChangeFinished"]?.let { Lambdas.invoke(it) }
        recomposeNow()
    }

    /**
     * The control matching [accept] that belongs to [label]: the label's own node, else the nearest
     * one around it, the one that follows the label first.
     */
    fun control(label: String, accept: (LayoutNode) -> Boolean): LayoutNode? {
        val all = nodes()
        all.firstOrNull { accept(it) && (it.props["label"] == label || it.props["description"] == label) }?.let { return it }
        val start = find(label) ?: return null
        val at = all.indexOf(start)
        var n: LayoutNode? = start
        while (n != null) {
            if (accept(n)) return n
            val found = subtree(n).filter(accept)
            if (found.isNotEmpty()) return found.firstOrNull { all.indexOf(it) > at } ?: found.first()
            n = parentOf(n)
        }
        return null
    }

    /** Taps the screen itself where no button is: the first click target that shows no text or icon. */
    fun tapScreen() {
        val target = nodes().firstOrNull { n -> clickOf(n) != null && (listOf(n) + subtree(n)).none { it.text != null || it.props["description"] != null } }
            ?: throw IllegalStateException("Nothing on the screen takes a tap:\n" + dump())
        Lambdas.invoke(clickOf(target))
        recomposeNow()
    }

    private fun subtree(n: LayoutNode): List<LayoutNode> {
        val out = ArrayList<LayoutNode>()
        val queue = ArrayDeque<LayoutNode>()
        queue.addAll(n.children)
        while (queue.isNotEmpty()) {
            val c = queue.removeFirst()
            out.add(c)
            queue.addAll(c.children)
        }
        return out
    }

    private fun clickOf(n: LayoutNode): Any? {
        n.actions["onClick"]?.let { return it }
        for (e in n.modifier.elements()) {
            if (e is ClickableElement && e.onClick != null) return e.onClick
        }
        return null
    }

    private fun toggleOf(n: LayoutNode): ToggleableElement? = n.modifier.elements().firstOrNull { it is ToggleableElement } as ToggleableElement?

    private fun enabled(n: LayoutNode): Boolean {
        if (n.props["enabled"] == false) return false
        return n.modifier.elements().none { (it is ClickableElement && !it.enabled) || (it is ToggleableElement && !it.enabled) }
    }

    /** One node as a line: its kind, text and what can be done with it. */
    fun describe(n: LayoutNode): String {
        val sb = StringBuilder(n.kind)
        for ((k, v) in n.props) {
            when (k) {
                "text" -> sb.append(" \"").append(v).append('"')
                "drawn" -> {
                    @Suppress("UNCHECKED_CAST")
                    val ops = v as List<String>
                    sb.append(" draws[").append(summarize(ops)).append(']')
                }
                "valueType", "style", "color", "fontSize" -> {}
                else -> if (v != null) sb.append(' ').append(k).append('=').append(show(v))
            }
        }
        for (a in n.actions.keys) if (a == "onClick") sb.append(" (clickable)")
        for (e in n.modifier.elements()) {
            if (e is ClickableElement || e is ToggleableElement) sb.append(" (").append(e).append(')')
            if (e is androidx.compose.ui.GraphicsLayerElement) {
                val scope = androidx.compose.ui.graphics.RecordingGraphicsLayerScope()
                try {
                    if (e.block != null) Lambdas.invoke(e.block, scope)
                } catch (x: RuntimeException) {
                }
                val layer = scope.describe()
                if (layer.isNotEmpty()) sb.append(" (").append(layer).append(')')
            }
        }
        return sb.toString()
    }

    private fun show(v: Any?): String = when (v) {
        is String -> "\"$v\""
        is Float -> if (v == v.toLong().toFloat()) v.toLong().toString() else "%.3f".format(java.util.Locale.ROOT, v).trimEnd('0')
        else -> v.toString()
    }

    private fun summarize(ops: List<String>): String {
        val counts = LinkedHashMap<String, Int>()
        for (op in ops) {
            val name = op.substringBefore('(')
            counts[name] = (counts[name] ?: 0) + 1
        }
        val texts = ops.filter { it.startsWith("text(") }.map { it.removePrefix("text(").substringBefore(',') }
        return counts.entries.joinToString(", ") { "${it.value} ${it.key}" } + if (texts.isEmpty()) "" else " " + texts.joinToString(" ")
    }

    companion object {
        /** The host that last set content. */
        @JvmStatic var current: ComposeHost? = null
            private set

        /** The host an Activity shows, if it set content. */
        @JvmStatic
        fun of(activity: android.app.Activity): ComposeHost? {
            val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content) ?: return null
            for (i in 0 until content.childCount) {
                val v = content.getChildAt(i)
                if (v is ComposeView) return v.host
            }
            return null
        }

        internal fun hostLocals(values: List<ProvidedValue<*>>): CompositionLocalMapImpl =
            CompositionLocalMapImpl.of(values)
    }
}

/** Stand-in for Compose ui's ComposeView: a plain View that holds its host. Nothing is drawn. */
class ComposeView(context: Context, val host: ComposeHost) : android.view.View(context) {
    /**
     * Printing the view runs every draw lambda and dumps the tree, whereas a real View's toString
     * only names the view.
     */
    override fun toString(): String = "ComposeView\n" + host.dump()
}
