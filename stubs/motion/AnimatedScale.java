package motion;

import androidx.compose.runtime.State;

/** Stand-in for an animated scale's state under the invented name motion.AnimatedScale: scaleValue is the state (of a Float). */
public class AnimatedScale {
    public final State<Object> scaleValue;

    public AnimatedScale(State<Object> scaleValue) {
        this.scaleValue = scaleValue;
    }
}
