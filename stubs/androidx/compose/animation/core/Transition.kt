package androidx.compose.animation.core

import androidx.compose.runtime.Composable

/**
 * Plain stand-in for Compose animation-core's Transition: only the states, the segment and
 * DeferredAnimation. It settles at once, so current and target state are the same.
 */
class Transition<S>(targetState: S) {
    val currentState: S = targetState
    val targetState: S = targetState
    val segment: Segment<S> = object : Segment<S> {}

    interface Segment<S>

    inner class DeferredAnimation<T, V>
}

/** Plain stand-in for updateTransition(targetState, label). */
@Composable
fun <T> updateTransition(targetState: T, label: String? = null): Transition<T> = Transition(targetState)

/** Plain stand-in for Transition.createDeferredAnimation(typeConverter). */
fun <S, T, V> Transition<S>.createDeferredAnimation(
    typeConverter: TwoWayConverter<T, V>,
): Transition<S>.DeferredAnimation<T, V> = DeferredAnimation()
