@file:JvmName("AnimationSpecKt")

package androidx.compose.animation.core

/*
 * Stand-ins for Compose animation-core's specs (AnimationSpecKt, Easing): they only describe an
 * animation; the stand-in's animations settle at once.
 */

/** Stand-in for AnimationSpec. */
interface AnimationSpec<T>

/** Stand-in for FiniteAnimationSpec. */
interface FiniteAnimationSpec<T> : AnimationSpec<T>

/** Stand-in for DurationBasedAnimationSpec. */
interface DurationBasedAnimationSpec<T> : FiniteAnimationSpec<T>

/** Stand-in for Easing. */
fun interface Easing {
    fun transform(fraction: Float): Float
}

/**
 * Every easing here is the identity, where the library's FastOutSlowIn, LinearOutSlowIn and
 * FastOutLinearIn are cubic Bézier curves.
 */
@JvmField val LinearEasing: Easing = Easing { it }
@JvmField val FastOutSlowInEasing: Easing = Easing { it }
@JvmField val LinearOutSlowInEasing: Easing = Easing { it }
@JvmField val FastOutLinearInEasing: Easing = Easing { it }

/** Stand-in for TweenSpec: duration, delay and easing; motion.l0_2 is this class. */
open class TweenSpec<T>(
    @JvmField val durationMillis: Int = 300,
    @JvmField val delay: Int = 0,
    @JvmField val easing: Easing = FastOutSlowInEasing,
) : DurationBasedAnimationSpec<T>

/** Stand-in for SpringSpec. */
class SpringSpec<T>(val dampingRatio: Float = 1f, val stiffness: Float = 1500f, val visibilityThreshold: T? = null) :
    FiniteAnimationSpec<T>

/** Stand-in for RepeatMode. */
enum class RepeatMode { Restart, Reverse }

/** Stand-in for InfiniteRepeatableSpec; motion.E is this class. */
open class InfiniteRepeatableSpec<T>(
    @JvmField val animation: DurationBasedAnimationSpec<T>?,
    @JvmField val repeatMode: RepeatMode = RepeatMode.Restart,
) : AnimationSpec<T>

@Suppress("UNCHECKED_CAST")
fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    motion.l0_2(durationMillis, delayMillis, easing) as TweenSpec<T>

fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): SpringSpec<T> =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)

fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)
