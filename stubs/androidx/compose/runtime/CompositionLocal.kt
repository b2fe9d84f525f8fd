/*
 * Provided values live in read-only maps that each provider copies and extends, and a read falls
 * back to the local's lazy default. Static and dynamic locals differ only in class here, and
 * compositionLocalOf ignores its policy. In Compose, a new value of a static local recomposes
 * everything below its provider, a new value of a dynamic one recomposes only the readers of
 * current, and the policy decides whether a value counts as new.
 */
package androidx.compose.runtime

/*
 * Stand-ins for Compose runtime's CompositionLocal family (CompositionLocal.kt,
 * CompositionLocalMap.kt): locals are provided by CompositionLocalProvider into the map of the
 * groups below it and read by consume / current; a local nobody provides gives its default.
 */

/** Stand-in for CompositionLocal: current reads the value provided above, else the default. */
abstract class CompositionLocal<T>(defaultFactory: () -> T) {
    internal val defaultValueHolder: Lazy<T> = lazy(defaultFactory)

    val current: T
        @Composable get() = currentComposer.consume(this)
}

/** Stand-in for ProvidableCompositionLocal: provides pairs it with a value. */
abstract class ProvidableCompositionLocal<T>(defaultFactory: () -> T) :
    CompositionLocal<T>(defaultFactory) {
    @Suppress("UNCHECKED_CAST")
    infix fun provides(value: T): ProvidedValue<T> = J.q0_2(this, value, true) as ProvidedValue<T>

    @Suppress("UNCHECKED_CAST")
    infix fun providesDefault(value: T): ProvidedValue<T> = J.q0_2(this, value, false) as ProvidedValue<T>
}

/** Stand-in for StaticProvidableCompositionLocal. */
open class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : J.U0(defaultFactory)

/** Stand-in for DynamicProvidableCompositionLocal. */
open class DynamicProvidableCompositionLocal<T>(defaultFactory: () -> T) : J.U0(defaultFactory)

/** Stand-in for ProvidedValue: a local and the value provided for it. */
open class ProvidedValue<T>(
    @get:JvmName("getCompositionLocal") val compositionLocal: CompositionLocal<T>,
    val value: T,
    val canOverride: Boolean,
)

/** Stand-in for CompositionLocalMap: the locals in effect at a point of the composition. */
interface CompositionLocalMap {
    operator fun <T> get(key: CompositionLocal<T>): T
}

/** The one map class; it is also J.n0_2 and app.compose.CompositionContext. */
class CompositionLocalMapImpl internal constructor(
    internal val values: Map<CompositionLocal<*>, Any?>,
) : app.compose.CompositionContext {
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CompositionLocal<T>): T =
        if (values.containsKey(key)) values[key] as T else key.defaultValueHolder.value

    internal fun plus(provided: Array<out ProvidedValue<*>>): CompositionLocalMapImpl {
        val map = LinkedHashMap(values)
        for (p in provided) {
            if (p.canOverride || !map.containsKey(p.compositionLocal)) map[p.compositionLocal] = p.value
        }
        return CompositionLocalMapImpl(map)
    }

    override fun equals(other: Any?): Boolean = other is CompositionLocalMapImpl && other.values == values
    override fun hashCode(): Int = values.hashCode()

    companion object {
        @JvmField internal val EMPTY = CompositionLocalMapImpl(emptyMap())

        /** The map of the given provided values. */
        fun of(values: List<ProvidedValue<*>>): CompositionLocalMapImpl = EMPTY.plus(values.toTypedArray())
    }
}

/** Stand-in for compositionLocalOf(policy, defaultFactory). */
fun <T> compositionLocalOf(
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
    defaultFactory: () -> T,
): ProvidableCompositionLocal<T> =
    @Suppress("UNCHECKED_CAST") (DynamicProvidableCompositionLocal(defaultFactory) as ProvidableCompositionLocal<T>)

/** Stand-in for staticCompositionLocalOf(defaultFactory). */
@Suppress("UNCHECKED_CAST")
fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory) as ProvidableCompositionLocal<T>

/** Stand-in for CompositionLocalProvider(vararg values, content). */
@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    val composer = currentComposer as ComposerImpl
    composer.startProviders(values)
    content()
    composer.endProviders()
}

/** Stand-in for CompositionLocalProvider(value, content). */
@Composable
fun CompositionLocalProvider(value: ProvidedValue<*>, content: @Composable () -> Unit) {
    val composer = currentComposer as ComposerImpl
    composer.startProviders(arrayOf(value))
    content()
    composer.endProviders()
}

/** The compiled forms (CompositionLocalKt), with an explicit composer. */

fun CompositionLocalProvider(value: ProvidedValue<*>, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
    provide(arrayOf(value), content, composer)
}

fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: Function2<Any?, Any?, Any?>, composer: Composer, changed: Int) {
    provide(values, content, composer)
}

fun provide(values: Array<out ProvidedValue<*>>, content: Function2<Any?, Any?, Any?>, composer: Composer) {
    val c = composer as ComposerImpl
    c.startProviders(values)
    content.invoke(c, 0)
    c.endProviders()
}

