package n;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.runtime.Composer;

/** Stand-in for Compose animation's SingleValueAnimationKt under its obfuscated name: a is animateColorAsState (settled at the target). */
public final class M_2 {
    public static J.T0_2 a(long targetValue, Object animationSpec, String label, Composer composer, int changed, int defaults) {
        return SingleValueAnimationKt.animateColorAsState(targetValue, animationSpec, label, null, composer, changed, defaults);
    }
}
