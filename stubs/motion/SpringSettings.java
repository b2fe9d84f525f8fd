package motion;

/** Plain stand-in for Compose animation-core's CubicBezierEasing under the invented name motion.SpringSettings: its control points. */
public class SpringSettings implements androidx.compose.animation.core.Easing {
    public final float a;
    public final float b;
    public final float c;

    public SpringSettings(float a, float b, float c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Linear here; CubicBezierEasing follows its control-point curve.
     */
    @Override
    public float transform(float fraction) {
        return fraction;
    }
}
