package app.ui6

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * When [expanded], turns [animatable] to 180 (or back to 0 once it is past 90)
 * over 520 ms. Otherwise tilts it to 12 over 90 ms and springs it back to 0.
 */
internal class RotationAnimator(private val expanded: Boolean, private val animatable: Animatable<Float, *>) {
    suspend fun run() {
        if (expanded) {
            val current = animatable.value
            // Values below 90 turn to 180, others return to 0, so repeated expands alternate; for
            // example, 170 heads back to 0.
            val target = if (current < 90f) 180f else 0f
            val animationSpec = tween<Float>(
                durationMillis = 520
            )
            animatable.animateTo(target, animationSpec = animationSpec)
        } else {
            val animationSpec1 = tween<Float>(90)
            // animateTo suspends, so the spring back to 0 starts only after the 90 ms tilt
            // completes.
            animatable.animateTo(12f, animationSpec = animationSpec1)
            val animationSpec2 = spring<Float>(stiffness = 1500f)
            animatable.animateTo(0f, animationSpec = animationSpec2)
        }
    }
}
