package o;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;

/** Stand-in for Compose animation-core's EasingKt under its obfuscated name: b is LinearEasing. */
public final class z_2 {
    public static final Easing b = AnimationSpecKt.LinearEasing;
}
