@file:JvmName("SnapshotStateKt")

package androidx.compose.runtime

/*
 * Stand-ins for Compose runtime's snapshot state (State, MutableState, SnapshotMutationPolicy,
 * mutableStateOf and friends, SnapshotStateList/Map). No snapshots: a state holds one value. A
 * read while composing subscribes the reading recompose scope; a write that the policy calls
 * different invalidates those scopes, which schedules a recomposition on the main looper.
 */

/** Stand-in for State. */
interface State<out T> {
    val value: T
}

/** Stand-in for MutableState. */
interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

/** Stand-in for SnapshotMutationPolicy. */
interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

/** Stand-in for structuralEqualityPolicy(): J.W_2.i. */
@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = J.W_2.i as SnapshotMutationPolicy<T>

/** Stand-in for referentialEqualityPolicy(): J.W_2.g. */
@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = J.W_2.g as SnapshotMutationPolicy<T>

/** Stand-in for neverEqualPolicy(). */
@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = J.W_2.NEVER as SnapshotMutationPolicy<T>

/** The readers of a state: the recompose scopes that read it while composing. */
open class StateObservers {
    // A scope stays a reader until it is released, even after it stops reading, so later writes
    // still invalidate it; Compose re-records reads at each recomposition.
    private val readers = LinkedHashSet<RecomposeScopeImpl>()

    /** Records the scope composing now (if any) as a reader. */
    fun recordRead() {
        val scope = ComposerImpl.readingScope() ?: return
        synchronized(readers) { readers.add(scope) }
    }

    /** Invalidates every reader still in a composition. */
    fun notifyWrite() {
        val copy = synchronized(readers) {
            val list = readers.toList()
            readers.removeAll { it.released }
            list
        }
        // Readers are invalidated during the write itself; Compose invalidates them only when the
        // writing snapshot is applied.
        for (scope in copy) scope.invalidate()
    }
}

/** Stand-in for mutableStateOf(value, policy). */
@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableStateImpl(value, policy as SnapshotMutationPolicy<Any?>) as MutableState<T>

/** Stand-in for MutableIntState. */
interface MutableIntState : MutableState<Int> {
    var intValue: Int
}

/** Stand-in for MutableFloatState. */
interface MutableFloatState : MutableState<Float> {
    var floatValue: Float
}

/** Stand-in for MutableLongState. */
interface MutableLongState : MutableState<Long> {
    var longValue: Long
}

/** One primitive state's value: reads are recorded, a write of another value tells its readers. */
private class StateCell<T>(initial: T) {
    private val observers = StateObservers()
    @Volatile private var current = initial

    fun get(): T {
        observers.recordRead()
        return current
    }

    fun set(value: T) {
        if (value != current) {
            current = value
            observers.notifyWrite()
        }
    }
}

/** The state class of mutableIntStateOf. */
class SnapshotMutableIntStateImpl(initial: Int) : MutableIntState {
    private val cell = StateCell(initial)

    override var intValue: Int
        get() = cell.get()
        set(v) = cell.set(v)

    override var value: Int
        get() = intValue
        set(v) {
            intValue = v
        }
}

/** The state class of mutableFloatStateOf. */
class SnapshotMutableFloatStateImpl(initial: Float) : MutableFloatState {
    private val cell = StateCell(initial)

    override var floatValue: Float
        get() = cell.get()
        set(v) = cell.set(v)

    override var value: Float
        get() = floatValue
        set(v) {
            floatValue = v
        }
}

/** The state class of mutableLongStateOf. */
class SnapshotMutableLongStateImpl(initial: Long) : MutableLongState {
    private val cell = StateCell(initial)

    override var longValue: Long
        get() = cell.get()
        set(v) = cell.set(v)

    override var value: Long
        get() = longValue
        set(v) {
            longValue = v
        }
}

fun mutableIntStateOf(value: Int): MutableIntState = SnapshotMutableIntStateImpl(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = SnapshotMutableFloatStateImpl(value)
fun mutableLongStateOf(value: Long): MutableLongState = SnapshotMutableLongStateImpl(value)

/** Stand-in for derivedStateOf: the calculation runs at every read (its reads are recorded). */
fun <T> derivedStateOf(calculation: () -> T): State<T> = object : State<T> {
    // Compose caches the result until a state it read changes; here nothing is kept between reads.
    override val value: T get() = calculation()
}

/** Stand-in for SnapshotStateList: a list whose changes invalidate its readers. */
class SnapshotStateList<T> internal constructor(private val list: ArrayList<T>) : AbstractMutableList<T>(), RandomAccess {
    private val observers = StateObservers()

    override val size: Int get() { observers.recordRead(); return list.size }
    override fun get(index: Int): T { observers.recordRead(); return list[index] }
    override fun add(index: Int, element: T) { list.add(index, element); observers.notifyWrite() }
    override fun removeAt(index: Int): T { val r = list.removeAt(index); observers.notifyWrite(); return r }
    override fun set(index: Int, element: T): T {
        val r = list.set(index, element)
        if (r != element) observers.notifyWrite()
        return r
    }
    override fun clear() {
        if (list.isNotEmpty()) { list.clear(); observers.notifyWrite() }
    }
    fun toList(): List<T> { observers.recordRead(); return ArrayList(list) }
}

/** Stand-in for SnapshotStateMap. */
class SnapshotStateMap<K, V> internal constructor() : AbstractMutableMap<K, V>() {
    private val map = LinkedHashMap<K, V>()
    private val observers = StateObservers()

    /**
     * Changes made through these entries or their iterators reach the map without invalidating
     * readers; Compose's SnapshotStateMap tracks such changes too.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() { observers.recordRead(); return map.entries }
    override fun put(key: K, value: V): V? {
        val r = map.put(key, value)
        if (r != value) observers.notifyWrite()
        return r
    }
    override fun remove(key: K): V? {
        val had = map.containsKey(key)
        val r = map.remove(key)
        if (had) observers.notifyWrite()
        return r
    }
    override fun get(key: K): V? { observers.recordRead(); return map[key] }
    override fun containsKey(key: K): Boolean { observers.recordRead(); return map.containsKey(key) }
}

fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> = SnapshotStateList(arrayListOf(*elements))
fun <T> mutableStateListOf(): SnapshotStateList<T> = SnapshotStateList(ArrayList())
fun <T> List<T>.toMutableStateList(): SnapshotStateList<T> = SnapshotStateList(ArrayList(this))
fun <K, V> mutableStateMapOf(): SnapshotStateMap<K, V> = SnapshotStateMap()

/** The compiled StateFlow.collectAsState(context, composer, changed, defaults): the flow's value, then each new one. */
fun collectAsState(
    flow: kotlinx.coroutines.flow.StateFlow<*>,
    context: kotlin.coroutines.CoroutineContext?,
    composer: Composer,
    changed: Int,
    defaults: Int,
): State<Any?> = collectAsState(flow, flow.value, composer)

/** Stand-in for rememberUpdatedState: a remembered state set to the latest value. */
@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> {
    val state = remember { mutableStateOf(newValue) }
    state.value = newValue
    return state
}

/** Stand-in for State.getValue (property delegation). */
@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> State<T>.getValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>): T = value

/** Stand-in for MutableState.setValue (property delegation). */
@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: kotlin.reflect.KProperty<*>, value: T) {
    this.value = value
}
