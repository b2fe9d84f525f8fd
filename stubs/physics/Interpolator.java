package physics;

/** Plain stand-in for Compose animation's AndroidFlingSpline under the invented name: interpolate(f).value is the distance coefficient. */
public final class Interpolator {
    public final float value;

    private Interpolator(float value) {
        this.value = value;
    }

    public static Interpolator interpolate(float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        // Quadratic ease-out here, not Compose's tabulated spline.
        return new Interpolator(1f - (1f - f) * (1f - f));
    }
}
