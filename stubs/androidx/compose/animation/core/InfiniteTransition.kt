@file:JvmName("InfiniteTransitionKt")

package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache

/*
 * Stand-ins for Compose animation-core's InfiniteTransition: an infinite animation settles at its
 * target value at once (the stand-in has no running animations).
 */

/** Stand-in for InfiniteTransition; motion.I_2 is this class. */
open class InfiniteTransition(val label: String)

/** Stand-in for InfiniteTransition.TransitionAnimationState; motion.F_2 is this class. */
open class TransitionAnimationState(@JvmField val initialValue: Any?, @JvmField val targetValue: Any?, @JvmField val label: String?) {
    /** The state of the value (the field the compiled code reads). */
    @JvmField val f: J.T0_2 = SettledState(targetValue)

    /**
     * getValue gives the target, never the initial value, where the library's value starts at
     * initialValue and moves toward it.
     */
    fun getValue(): Any? = targetValue
}

/** The compiled rememberInfiniteTransition(label, composer). */
fun rememberInfiniteTransition(label: String, composer: Composer): motion.I_2 = composer.cache(false) { motion.I_2(label) }

/** The compiled InfiniteTransition.animateFloat(initial, target, spec, label, composer, changed). */
fun animateFloat(transition: InfiniteTransition, initialValue: Float, targetValue: Float, animationSpec: Any?, label: String?, composer: Composer, changed: Int): motion.F_2 =
    motion.F_2(initialValue, targetValue, label)
