package androidx.compose.ui

/**
 * Stand-in for Compose ui's Modifier: an ordered chain of elements. Every modifier object of the
 * stand-in is a [Modifier.Element] (CombinedModifier too), which is also every other modifier name
 * of the code (app.modifier.ModifierHolder, modifier.ModifierHolder, ui.ModifierHolder), and the
 * companion is also V.l_2 and ui.ModifierCompanion.
 */
interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
    fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = initial
    fun any(predicate: (Element) -> Boolean): Boolean = false
    fun all(predicate: (Element) -> Boolean): Boolean = true

    infix fun then(other: Modifier): Modifier =
        if (other === Modifier) this else if (this === Modifier) other else CombinedModifier(this, other)

    /** Stand-in for Modifier.Element: one element of the chain. */
    interface Element : ui.ModifierHolder {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = operation(this, initial)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
        override fun all(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    /** Stand-in for Modifier.Companion: the empty modifier. */
    companion object : ui.ModifierCompanion {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = initial
        override fun any(predicate: (Element) -> Boolean): Boolean = false
        override fun all(predicate: (Element) -> Boolean): Boolean = true
        override infix fun then(other: Modifier): Modifier = other
        override fun toString(): String = "Modifier"
    }
}

/** Stand-in for Compose ui's CombinedModifier: outer, then inner. */
class CombinedModifier(val outer: Modifier, val inner: Modifier) : Modifier.Element {
    /**
     * Two chains are equal here only when they are the same object; Compose's CombinedModifier
     * compares outer and inner.
     */
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)

    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        outer.foldOut(inner.foldOut(initial, operation), operation)

    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = outer.any(predicate) || inner.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = outer.all(predicate) && inner.all(predicate)
    override fun toString(): String = "[" + elements().joinToString(", ") + "]"
}

/** The elements of a modifier chain, outermost first. */
fun Modifier.elements(): List<Modifier.Element> = foldIn(ArrayList()) { acc, e -> acc.add(e); acc }

/** Any modifier name, as the Modifier it is. */
fun asModifier(any: Any?): Modifier = (any as? Modifier) ?: Modifier

/**
 * One element of the stand-in: what it is (padding, background, clickable, drawBehind, ...) and its
 * arguments. Elements that the host reads (clicks, toggles, drawing) are subclasses.
 */
open class ModifierElement(@JvmField val name: String, vararg args: Any?) : Modifier.Element {
    @JvmField val args: List<Any?> = args.toList()
    override fun toString(): String = name
}

/** clickable / combinedClickable / selectable: onClick when enabled. */
class ClickableElement(
    @JvmField val onClick: Function0<*>?,
    @JvmField val enabled: Boolean = true,
    @JvmField val label: String? = null,
) : ModifierElement("clickable") {
    override fun toString(): String = if (enabled) "clickable" else "clickable(disabled)"
}

/** toggleable: a value and what to call with the new value. */
class ToggleableElement(
    @JvmField val value: Boolean,
    @JvmField val onValueChange: Function1<Any?, *>?,
    @JvmField val enabled: Boolean = true,
) : ModifierElement("toggleable") {
    override fun toString(): String = "toggleable(" + (if (value) "on" else "off") + ")"
}

/** drawBehind / drawWithContent / drawWithCache: a draw lambda run against a DrawScope. */
class DrawElement(name: String, @JvmField val onDraw: Any?) : ModifierElement(name)

/** graphicsLayer { }: its block runs against a GraphicsLayerScope when the tree is drawn. */
class GraphicsLayerElement(@JvmField val block: Any?) : ModifierElement("graphicsLayer")
