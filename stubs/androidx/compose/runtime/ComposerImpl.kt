/*
 * Unlike Compose, which records into a slot table and hands node edits to an applier, this
 * composer keeps a tree of Group objects and creates, updates and detaches LayoutNodes during
 * composition itself; only the forget and remember callbacks and the side effects wait for
 * applyChanges after each pass.
 */
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * Stand-in for Compose runtime's ComposerImpl and Recomposer: the one composer of a composition.
 * It is every composer name of the code (androidx.compose.runtime.Composer, runtime.Composer,
 * app.compose.Composer). Groups are matched by key against the last composition; slots keep
 * remembered values per group; a group that is not composed again is dropped with its values,
 * scopes and nodes. Invalidated scopes are recomposed on the main looper by their restart lambda.
 */
class ComposerImpl(private val owner: Owner) : app.compose.Composer() {

    /** What a composition belongs to: it schedules recompositions and knows the root locals. */
    interface Owner {
        fun scheduleRecompose()
        val rootLocals: CompositionLocalMap
    }

    /** The group that holds everything composed; its nearest node groups are the roots. */
    val rootGroup = Group(0, null, null)

    private val stack = ArrayList<Frame>()
    private var locals: CompositionLocalMapImpl = CompositionLocalMapImpl.EMPTY
    private var hash = 0
    private var forcedDepth = 0
    private val invalid = LinkedHashSet<RecomposeScopeImpl>()
    private val toRemember = ArrayList<RememberObserver>()
    private val toForget = ArrayList<RememberObserver>()
    private val sideEffects = ArrayList<() -> Unit>()
    private var rootBlock: ((Composer, Int) -> Unit)? = null
    private var composingThread: Thread? = null

    val isComposing: Boolean get() = stack.isNotEmpty()

    // ---------------------------------------------------------------- composition passes

    /** Composes [content] as the whole composition (the first time, or again from the top). */
    fun setContent(content: (Composer, Int) -> Unit) {
        rootBlock = content
        compose {
            val frame = Frame(rootGroup, GroupKind.ROOT, inserting = rootGroup.children.isEmpty())
            stack.add(frame)
            locals = owner.rootLocals as CompositionLocalMapImpl
            hash = 0
            forcedDepth = if (frame.inserting) 0 else 1
            content(this, 0)
            forcedDepth = 0
            finishFrame(stack.removeAt(stack.size - 1))
        }
    }

    /** Recomposes every invalidated scope, outermost first, then applies the changes. */
    fun recompose() {
        if (isComposing) return
        compose {
            while (true) {
                val scope = synchronized(invalid) {
                    val s = invalid.filter { !it.released }.minByOrNull { it.group.depth }
                    invalid.removeAll { it.released }
                    if (s != null) invalid.remove(s)
                    s
                } ?: break
                recomposeScope(scope)
            }
        }
    }

    val hasInvalidations: Boolean get() = synchronized(invalid) { invalid.any { !it.released } }

    private fun recomposeScope(scope: RecomposeScopeImpl) {
        val group = scope.group
        val parent = group.parent
        val block = scope.block()
        if (block == null || parent == null) {
            // A scope without a restart lambda is recomposed by the nearest one above it.
            var g = parent
            while (g != null) {
                val s = g.scope
                if (s != null && !s.released && s.block() != null) {
                    recomposeScope(s)
                    return
                }
                g = g.parent
            }
            rootBlock?.let { recomposeRoot(it) }
            return
        }
        scope.invalid = true
        stack.add(Frame(parent, GroupKind.REPLACE, inserting = false, partialTarget = group))
        locals = group.locals
        hash = group.parentHash
        forcedDepth = 0
        try {
            androidx.compose.runtime.internal.Lambdas.invoke(block, this, 1)
        } finally {
            stack.clear()
        }
    }

    private fun recomposeRoot(content: (Composer, Int) -> Unit) {
        val frame = Frame(rootGroup, GroupKind.ROOT, inserting = false)
        stack.add(frame)
        locals = owner.rootLocals as CompositionLocalMapImpl
        hash = 0
        forcedDepth = 1
        try {
            content(this, 0)
            finishFrame(stack.removeAt(stack.size - 1))
        } finally {
            stack.clear()
            forcedDepth = 0
        }
    }

    private inline fun compose(body: () -> Unit) {
        val previous = currentImpl
        currentImpl = this
        composingThread = Thread.currentThread()
        try {
            body()
        } finally {
            stack.clear()
            currentImpl = previous
            composingThread = null
        }
        applyChanges()
    }

    private fun applyChanges() {
        val forget = ArrayList(toForget).asReversed()
        toForget.clear()
        val remember = ArrayList(toRemember)
        toRemember.clear()
        val effects = ArrayList(sideEffects)
        sideEffects.clear()
        val forgotten = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<RememberObserver, Boolean>())
        for (o in forget) if (forgotten.add(o)) o.onForgotten()
        for (o in remember) if (o !in forgotten) o.onRemembered()
        for (e in effects) e()
    }

    /** Drops the whole composition (the host is going away). */
    fun dispose() {
        for (child in rootGroup.children) disposeGroup(child)
        rootGroup.children = ArrayList()
        applyChanges()
        synchronized(invalid) { invalid.clear() }
    }

    internal fun invalidate(scope: RecomposeScopeImpl) {
        synchronized(invalid) { invalid.add(scope) }
        owner.scheduleRecompose()
    }

    // ---------------------------------------------------------------- groups

    private val top: Frame get() = stack[stack.size - 1]

    private fun startGroup(key: Int, dataKey: Any?, kind: GroupKind): Frame {
        val parent = top
        val group: Group
        val inserting: Boolean
        val target = parent.partialTarget
        if (target != null) {
            parent.partialTarget = null
            group = target
            inserting = false
        } else if (parent.inserting) {
            group = Group(key, dataKey, parent.group)
            inserting = true
        } else {
            val found = parent.take(key, dataKey)
            if (found != null) {
                group = found
                inserting = false
            } else {
                group = Group(key, dataKey, parent.group)
                inserting = true
            }
        }
        if (!parent.partial) parent.newChildren.add(group)
        group.parent = parent.group
        group.parentHash = hash
        group.locals = locals
        hash = (Integer.rotateLeft(hash, 3) xor key) xor (dataKey?.hashCode() ?: 0)
        val frame = Frame(group, kind, inserting)
        stack.add(frame)
        syncFields()
        return frame
    }

    private fun endGroup(): Frame {
        val frame = stack.removeAt(stack.size - 1)
        finishFrame(frame)
        hash = frame.group.parentHash
        syncFields()
        return frame
    }

    private fun finishFrame(frame: Frame) {
        if (frame.skipped) return
        for (i in frame.old.indices) {
            if (!frame.used[i]) disposeGroup(frame.old[i])
        }
        frame.group.children = frame.newChildren
        val slots = frame.group.slots
        if (!frame.inserting && frame.slotIndex < slots.size) {
            while (slots.size > frame.slotIndex) {
                val v = slots.removeAt(slots.size - 1)
                if (v is RememberObserver) toForget.add(v)
            }
        }
    }

    private fun disposeGroup(group: Group) {
        if (group.disposed) return
        group.disposed = true
        for (v in group.slots) if (v is RememberObserver) toForget.add(v)
        group.scope?.let {
            it.released = true
            synchronized(invalid) { invalid.remove(it) }
        }
        group.node?.detach()
        for (c in group.children) disposeGroup(c)
    }

    private fun syncFields() {
        val inserting = if (stack.isEmpty()) false else top.inserting
        this.inserting = inserting
        compoundKeyHash = hash
    }

    private fun nearestRestartFrame(): Frame? {
        for (i in stack.indices.reversed()) if (stack[i].kind == GroupKind.RESTART) return stack[i]
        return null
    }

    override fun startRestartGroup(key: Int): Composer {
        val frame = startGroup(key, null, GroupKind.RESTART)
        val scope = frame.group.scope ?: RecomposeScopeImpl(frame.group, this).also { frame.group.scope = it }
        scope.released = false
        frame.scope = scope
        frame.scopeWasInvalid = scope.invalid
        return this
    }

    /**
     * Always returns the scope, even a skipped one; Compose returns null for a skipped or unused
     * scope, and its caller then registers no restart lambda.
     */
    override fun endRestartGroup(): runtime.ScopeUpdateScope {
        val frame = top
        val scope = frame.scope ?: RecomposeScopeImpl(frame.group, this)
        if (!frame.skipped) {
            scope.invalid = false
            synchronized(invalid) { invalid.remove(scope) }
        }
        endGroup()
        scope.block()
        scope.d = null
        scope.updateBlock = null
        return scope
    }

    override fun startReplaceableGroup(key: Int) {
        startGroup(key, null, GroupKind.REPLACE)
    }

    override fun endReplaceableGroup() {
        endGroup()
    }

    override fun startReplaceGroup(key: Int) {
        startGroup(key, null, GroupKind.REPLACE)
    }

    override fun endReplaceGroup() {
        endGroup()
    }

    override fun startMovableGroup(key: Int, dataKey: Any?) {
        startGroup(key, dataKey, GroupKind.MOVABLE)
    }

    override fun endMovableGroup() {
        endGroup()
    }

    /**
     * Handled exactly as a movable group; Compose's reusable groups can also reuse their content
     * when the data key changes.
     */
    override fun startReusableGroup(key: Int, dataKey: Any?) {
        startGroup(key, dataKey, GroupKind.MOVABLE)
    }

    override fun endReusableGroup() {
        endGroup()
    }

    override fun startDefaults() {
        startGroup(-127, null, GroupKind.DEFAULTS)
    }

    override fun endDefaults() {
        endGroup()
    }

    /**
     * Always false here; in Compose it can be true, and the caller then computes its default
     * arguments again instead of keeping the stored ones.
     */
    override fun getDefaultsInvalid(): Boolean = false

    override fun end(isNode: Boolean) {
        endGroup()
    }

    override fun getSkipping(): Boolean {
        if (stack.isEmpty()) return false
        if (top.inserting || forcedDepth > 0) return false
        val restart = nearestRestartFrame() ?: return false
        return !restart.scopeWasInvalid
    }

    override fun skipToGroupEnd() {
        val frame = top
        frame.skipped = true
    }

    override fun skipCurrentGroup() {
        val parent = top
        if (parent.inserting) return
        // Keeps the next group of the last composition as it is.
        var i = parent.oldIndex
        while (i < parent.old.size && parent.used[i]) i++
        if (i < parent.old.size) {
            parent.used[i] = true
            parent.newChildren.add(parent.old[i])
        }
    }

    // ---------------------------------------------------------------- slots

    override fun rememberedValue(): Any? {
        val frame = top
        if (frame.inserting) return Composer.Empty
        val slots = frame.group.slots
        val i = frame.slotIndex++
        return if (i < slots.size) slots[i] else Composer.Empty
    }

    override fun updateRememberedValue(value: Any?) {
        val frame = top
        val slots = frame.group.slots
        if (frame.inserting) {
            slots.add(value)
        } else {
            val i = frame.slotIndex - 1
            if (i < 0) {
                slots.add(0, value)
                frame.slotIndex = 1
            } else if (i < slots.size) {
                val old = slots[i]
                if (old !== value && old is RememberObserver) toForget.add(old)
                slots[i] = value
                if (old === value) return
            } else {
                while (slots.size < i) slots.add(Composer.Empty)
                slots.add(value)
            }
        }
        if (value is RememberObserver) toRemember.add(value)
    }

    private fun updateValue(value: Any?) {
        val frame = top
        val slots = frame.group.slots
        if (frame.inserting) {
            slots.add(value)
        } else {
            val i = frame.slotIndex - 1
            if (i in slots.indices) slots[i] = value else {
                while (slots.size < i) slots.add(Composer.Empty)
                slots.add(value)
            }
        }
    }

    override fun changed(value: Any?): Boolean {
        val previous = rememberedValue()
        if (previous != value) {
            updateValue(value)
            return true
        }
        return false
    }

    override fun changed(value: Boolean): Boolean = changed(value as Any?)
    override fun changed(value: Int): Boolean = changed(value as Any?)
    override fun changed(value: Long): Boolean = changed(value as Any?)
    override fun changed(value: Float): Boolean = changed(value as Any?)
    override fun changed(value: Double): Boolean = changed(value as Any?)
    override fun changed(value: Char): Boolean = changed(value as Any?)
    override fun changed(value: Byte): Boolean = changed(value as Any?)
    override fun changed(value: Short): Boolean = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        val previous = rememberedValue()
        if (previous !== value) {
            updateValue(value)
            return true
        }
        return false
    }

    // ---------------------------------------------------------------- locals, scopes, effects

    @Suppress("UNCHECKED_CAST")
    override fun <T> consume(key: CompositionLocal<T>): T = locals.get(key)

    override fun getCurrentCompositionLocalMap(): CompositionLocalMap = locals

    override fun getCompoundKeyHash(): Int = hash

    override fun getInserting(): Boolean = if (stack.isEmpty()) false else top.inserting

    override fun getRecomposeScope(): RecomposeScope? = nearestRestartFrame()?.scope

    /**
     * Always Dispatchers.Main here; Compose takes this from the effect context of the parent
     * composition context.
     */
    override fun getApplyCoroutineContext(): CoroutineContext = Dispatchers.Main

    override fun recordSideEffect(effect: () -> Unit) {
        sideEffects.add { effect.invoke() }
    }

    /** Starts a provider group whose content sees [values] on top of the current locals. */
    fun startProviders(values: Array<out ProvidedValue<*>>) {
        val frame = startGroup(201, null, GroupKind.PROVIDER)
        val newLocals = locals.plus(values)
        val previous = rememberedValue()
        if (previous != newLocals) {
            updateValue(newLocals)
            if (!frame.inserting) {
                frame.forced = true
                forcedDepth++
            }
        }
        frame.savedLocals = locals
        locals = newLocals
    }

    fun endProviders() {
        val frame = top
        if (frame.forced) forcedDepth--
        locals = frame.savedLocals ?: locals
        endGroup()
    }

    // ---------------------------------------------------------------- nodes

    override fun startNode() {
        startGroup(125, null, GroupKind.NODE)
    }

    override fun startReusableNode() {
        startGroup(125, null, GroupKind.NODE)
    }

    /**
     * A factory result that is not a LayoutNode is replaced by a blank LayoutNode, and the node is
     * attached to its group at once; Compose instead builds and inserts the node through the
     * applier when changes are applied.
     */
    override fun <T> createNode(factory: () -> T) {
        val node = factory.invoke() as? LayoutNode ?: LayoutNode()
        val group = top.group
        node.group = group
        group.node = node
    }

    override fun useNode() {
        val group = top.group
        if (group.node == null) {
            val node = LayoutNode()
            node.group = group
            group.node = node
        }
    }

    override fun endNode() {
        endGroup()
    }

    /** The node of the innermost node group. */
    fun currentNode(): LayoutNode? {
        for (i in stack.indices.reversed()) {
            val node = stack[i].group.node
            if (node != null && stack[i].kind == GroupKind.NODE) return node
        }
        return null
    }

    /**
     * Runs the block at once on the innermost node, or not at all when none is open; Compose
     * records it and runs it on the applier's current node when changes are applied.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <V, T> apply(value: V, block: (T, V) -> Unit) {
        val node = currentNode() ?: return
        (block as (Any?, Any?) -> Any?).invoke(node, value)
    }

    companion object {
        private var currentImpl: ComposerImpl? = null

        /** The composer composing now on this thread, if any. */
        @JvmStatic
        fun current(): ComposerImpl? = currentImpl?.takeIf { it.composingThread === Thread.currentThread() }

        /** The recompose scope a state read should subscribe, if a composition is running here. */
        @JvmStatic
        fun readingScope(): RecomposeScopeImpl? {
            val c = current() ?: return null
            if (c.stack.isEmpty()) return null
            return c.nearestRestartFrame()?.scope
        }
    }
}

/** Stand-in for Compose runtime's RecomposeScopeImpl: the scope of one restart group. */
class RecomposeScopeImpl internal constructor(
    @JvmField val group: Group,
    private val composer: ComposerImpl,
) : J.s0_2(), RecomposeScope {
    @Volatile @JvmField var invalid = false
    @Volatile @JvmField var released = false
    private var registered: Function2<*, *, *>? = null

    override fun updateScope(block: Function2<Any?, Any?, Any?>?) {
        d = block
    }

    /** The restart lambda its caller last registered (updateScope, d or updateBlock). */
    fun block(): Function2<*, *, *>? {
        val b = d ?: updateBlock
        if (b != null) registered = b
        return registered
    }

    override fun invalidate() {
        if (released) return
        block()
        invalid = true
        composer.invalidate(this)
    }
}

/** Stand-in for currentComposer: the composer composing now. */
val currentComposer: Composer
    get() = ComposerImpl.current() ?: error("Not composing: a @Composable was called outside a composition")

/** Stand-in for currentRecomposeScope. */
val currentRecomposeScope: RecomposeScope
    get() = currentComposer.recomposeScope!!
