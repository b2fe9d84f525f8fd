package physics;

/** Plain stand-in for Compose animation's SplineBasedFloatDecayAnimationSpec under the invented name: params is its fling calculator. */
public class SpringConfig {
    public final SpringParams params;

    public SpringConfig(SpringParams params) {
        this.params = params;
    }
}
