package androidx.compose.animation.core

import androidx.compose.runtime.mutableStateOf

/**
 * Stand-in for Compose animation-core's Animatable: animateTo and snapTo set the value at once
 * (the stand-in's animations settle immediately); reading value while composing subscribes.
 */
open class Animatable<T, V>(initialValue: T, val typeConverter: Any? = null, val visibilityThreshold: T? = null, val label: String = "Animatable") {
    private val state = mutableStateOf(initialValue)

    val value: T get() = state.value
    val targetValue: T get() = state.value
    val isRunning: Boolean get() = false

    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>? = null, initialVelocity: T? = null, block: (Animatable<T, V>.() -> Unit)? = null): AnimationResult<T, V> {
        state.value = targetValue
        // block runs once, after the value is set, where the library runs it on every frame.
        block?.invoke(this)
        return AnimationResult(this, AnimationEndReason.Finished)
    }

    suspend fun snapTo(targetValue: T) {
        state.value = targetValue
    }

    suspend fun stop() {}
}

/** Stand-in for Animatable(Float). */
fun Animatable(initialValue: Float, visibilityThreshold: Float = 0.01f): Animatable<Float, AnimationVector1D> =
    Animatable(initialValue, null, visibilityThreshold)

/** Stand-in for AnimationVector1D. */
class AnimationVector1D(val value: Float)

/** Stand-in for AnimationEndReason. */
enum class AnimationEndReason { BoundReached, Finished }

/** Stand-in for AnimationResult. */
class AnimationResult<T, V>(val endState: Animatable<T, V>, val endReason: AnimationEndReason)
