package motion;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;

/** Stand-in for Compose animation-core's TweenSpec under its obfuscated name: the same class. */
public class l0_2 extends TweenSpec<Object> {
    public l0_2(int durationMillis, int delay, Easing easing) {
        super(durationMillis, delay, easing);
    }
}
