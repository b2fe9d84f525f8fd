package motion;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;

/** Stand-in for Compose animation-core's Animatable(Float) under the invented name motion.AnimationSpec: the same class. */
public class AnimationSpec extends Animatable<Float, AnimationVector1D> {
    public AnimationSpec(float initialValue) {
        super(initialValue, null, 0.01f, "Animatable");
    }
}
