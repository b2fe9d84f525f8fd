package motion;

import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.RepeatMode;

/** Stand-in for Compose animation-core's InfiniteRepeatableSpec under its obfuscated name: (spec, repeatMode ordinal, mask). */
public class E extends InfiniteRepeatableSpec<Object> {
    /**
     * mask is ignored; repeatMode is always used as passed.
     */
    @SuppressWarnings("unchecked")
    public E(Object animation, int repeatMode, int mask) {
        super((DurationBasedAnimationSpec<Object>) animation, repeatMode == 1 ? RepeatMode.Reverse : RepeatMode.Restart);
    }
}
