@file:JvmName("SnapshotFlowKt")

package androidx.compose.runtime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

/*
 * Stand-ins for Compose runtime's collectAsState (SnapshotFlowKt): a remembered state that starts at
 * the StateFlow's value (or the initial value) and takes each value the flow gives, collected in a
 * LaunchedEffect keyed by the flow.
 */

/** The compiled collectAsState(flow, initial, composer). */
fun collectAsState(flow: Flow<*>, initial: Any?, composer: Composer): SnapshotMutableStateImpl {
    // A StateFlow starts at its current value here even when an initial value is given, whereas
    // Compose's Flow.collectAsState(initial) starts at initial.
    val start = if (flow is StateFlow<*>) flow.value else initial
    val state = composer.cache(false) { SnapshotMutableStateImpl(start, structuralEqualityPolicy()) }
    val invalid = composer.changed(flow)
    composer.cache(invalid) {
        LaunchedEffectImpl {
            flow.collect { state.value = it }
        }
    }
    return state
}

@Composable
@Suppress("UNCHECKED_CAST")
fun <T> StateFlow<T>.collectAsState(): State<T> = collectAsState(this, value, currentComposer) as State<T>

@Composable
@Suppress("UNCHECKED_CAST")
fun <T : R, R> Flow<T>.collectAsState(initial: R): State<R> = collectAsState(this, initial, currentComposer) as State<R>
