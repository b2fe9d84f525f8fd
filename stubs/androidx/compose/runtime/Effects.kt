/*
 * Effect jobs and remembered scopes run on Dispatchers.Main under a new SupervisorJob of their
 * own, whereas Compose runs them in the composition's coroutine context, as children of its
 * recomposer's effect job.
 */
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Stand-ins for Compose runtime's effects (EffectsKt): SideEffect runs after the composition is
 * applied; LaunchedEffect runs its block in a coroutine on the main dispatcher once per key set and
 * cancels it when the keys change or its group leaves; DisposableEffect and rememberCoroutineScope.
 */

/** A compiled suspend block (a Function2 of scope and continuation, of any name) as a coroutine body. */
internal fun asTask(block: Any): suspend CoroutineScope.() -> Unit = {
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
        androidx.compose.runtime.internal.Lambdas.invoke(block, this, cont)
    }
}

/** Stand-in for SideEffect. */
@Composable
fun SideEffect(effect: () -> Unit) {
    currentComposer.recordSideEffect { effect() }
}

/** The remembered job of a LaunchedEffect (LaunchedEffectImpl). */
class LaunchedEffectImpl(
    private val task: suspend CoroutineScope.() -> Unit,
) : RememberObserver {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var job: Job? = null

    override fun onRemembered() {
        job?.cancel()
        job = scope.launch(block = task)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }

    override fun onAbandoned() {
        job?.cancel()
    }
}

/** Stand-in for LaunchedEffect(key1, block). */
@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    remember(key1) { LaunchedEffectImpl(block) }
}

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    remember(key1, key2) { LaunchedEffectImpl(block) }
}

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) {
    remember(key1, key2, key3) { LaunchedEffectImpl(block) }
}

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    remember(*keys) { LaunchedEffectImpl(block) }
}

/** Stand-in for DisposableEffectScope. */
class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                onDisposeEffect()
            }
        }
}

/** Stand-in for DisposableEffectResult. */
interface DisposableEffectResult {
    fun dispose()
}

/** The remembered effect of a DisposableEffect (DisposableEffectImpl). */
open class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null

    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }

    override fun onAbandoned() {}
}

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(key1) { DisposableEffectImpl(effect) }
}

@Composable
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(key1, key2) { DisposableEffectImpl(effect) }
}

/** The remembered scope of rememberCoroutineScope: cancelled when its group leaves. */
class CompositionScopedCoroutineScopeCanceller(val coroutineScope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() {
        coroutineScope.cancel()
    }
    override fun onAbandoned() {
        coroutineScope.cancel()
    }
}

/** Stand-in for rememberCoroutineScope: a scope on the main dispatcher, cancelled when its group leaves. */
@Composable
fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): CoroutineScope {
    // A Job in the given context replaces the SupervisorJob and becomes the scope's job; Compose
    // instead rejects it, returning a scope whose job has already failed with
    // IllegalArgumentException.
    val holder = remember { CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(getContext())) }
    return holder.coroutineScope
}

/** Stand-in for createCompositionCoroutineScope. */
fun createCompositionCoroutineScope(context: CoroutineContext): CoroutineScope =
    CoroutineScope(Dispatchers.Main + SupervisorJob() + context)

/** The compiled forms (EffectsKt) with an explicit composer, for Java callers. */

@Suppress("UNCHECKED_CAST")
fun LaunchedEffect(key1: Any?, block: Function2<*, *, *>, composer: Composer, changed: Int) {
    val invalid = composer.changed(key1)
    composer.cache(invalid) { LaunchedEffectImpl(asTask(block)) }
}

@Suppress("UNCHECKED_CAST")
fun LaunchedEffect(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer, changed: Int) {
    val invalid = composer.changed(key1) or composer.changed(key2)
    composer.cache(invalid) { LaunchedEffectImpl(asTask(block)) }
}

@Suppress("UNCHECKED_CAST")
fun LaunchedEffect(keys: Array<out Any?>, block: Function2<*, *, *>, composer: Composer, changed: Int) {
    var invalid = false
    for (k in keys) invalid = invalid or composer.changed(k)
    composer.cache(invalid) { LaunchedEffectImpl(asTask(block)) }
}

fun SideEffect(effect: () -> Unit, composer: Composer, changed: Int) {
    composer.recordSideEffect(effect)
}

fun rememberCoroutineScope(composer: Composer): CoroutineScope =
    composer.cache(false) { CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext)) }.coroutineScope

