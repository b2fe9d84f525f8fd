package o;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;

/**
 * Stand-in for Compose animation-core members under an obfuscated name: l is tween$default, j
 * rememberInfiniteTransition, d InfiniteTransition.animateFloat (settled at its target).
 */
public final class e_2 {
    /** tween(duration, delay, easing)$default: mask bit 0 duration, 1 delay, 2 easing at their defaults. */
    public static motion.l0_2 l(int durationMillis, int delay, Easing easing, int mask) {
        // A null easing also takes FastOutSlowInEasing here, where the non-null check in Compose's
        // tween would throw.
        return new motion.l0_2((mask & 1) != 0 ? 300 : durationMillis, (mask & 2) != 0 ? 0 : delay,
                (mask & 4) != 0 || easing == null ? AnimationSpecKt.FastOutSlowInEasing : easing);
    }

    public static motion.I_2 j(String label, Composer composer) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer);
    }

    public static motion.F_2 d(motion.I_2 transition, float initialValue, float targetValue, Object animationSpec, String label,
            Composer composer, int changed) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer, changed);
    }
}
