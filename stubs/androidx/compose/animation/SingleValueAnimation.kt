@file:JvmName("SingleValueAnimationKt")

package androidx.compose.animation

import androidx.compose.animation.core.SettledState
import androidx.compose.runtime.Composer

/** Stand-in for Compose animation's animateColorAsState (compiled form): a state holding the target colour (boxed) at once. */
fun animateColorAsState(targetValue: Long, animationSpec: Any?, label: String?, finishedListener: Any?, composer: Composer, changed: Int, defaults: Int): SettledState =
    SettledState(c0.r_2(targetValue))
