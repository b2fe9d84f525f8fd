@file:JvmName("AnimateAsStateKt")

package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/*
 * Stand-ins for Compose animation-core's animate*AsState: the state gives the target at once (the
 * stand-in's animations settle immediately).
 */

/** A state that holds one value (a settled animation). */
class SettledState(private val settled: Any?) : J.T0_2 {
    override val value: Any? get() = settled
    override fun toString(): String = "Settled($settled)"
}

/** The compiled animateFloatAsState(target, spec, visibilityThreshold, label, finishedListener). */
fun animateFloatAsState(targetValue: Float, animationSpec: Any?, visibilityThreshold: Float, label: String?, finishedListener: Any?, composer: Composer, changed: Int, defaults: Int): State<Float> {
    @Suppress("UNCHECKED_CAST")
    return SettledState(targetValue) as State<Float>
}

/** The compiled animateDpAsState / animate*AsState of any value. */
fun animateValueAsState(targetValue: Any?, composer: Composer): State<Any?> = SettledState(targetValue)
