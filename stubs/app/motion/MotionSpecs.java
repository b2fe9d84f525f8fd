package app.motion;

/** Stand-in for Compose animation-core's tween$default under the invented name: tween(duration, delay, easing, mask). */
public final class MotionSpecs {
    public static motion.l0_2 tween(int durationMillis, int delay, androidx.compose.animation.core.Easing easing, int mask) {
        return o.e_2.l(durationMillis, delay, easing, mask);
    }
}
