package motion;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;

/** Stand-in for Compose animation-core's EasingKt under its obfuscated name: a is FastOutSlowInEasing. */
public final class z_2 {
    public static final Easing a = AnimationSpecKt.FastOutSlowInEasing;
}
