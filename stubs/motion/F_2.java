package motion;

import androidx.compose.animation.core.TransitionAnimationState;

/** Stand-in for Compose animation-core's TransitionAnimationState under its obfuscated name: f is its value's state. */
public class F_2 extends TransitionAnimationState {
    public F_2(Object initialValue, Object targetValue, String label) {
        super(initialValue, targetValue, label);
    }
}
