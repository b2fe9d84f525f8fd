package physics;

/** Plain stand-in for Compose animation's FlingCalculator.FlingInfo under the invented name: durationNanos (ms), magnitude (distance), direction (initial velocity). */
public class DecayResult {
    public final long durationNanos;
    public final float magnitude;
    public final float direction;

    public DecayResult(long durationNanos, float magnitude, float direction) {
        this.durationNanos = durationNanos;
        this.magnitude = magnitude;
        this.direction = direction;
    }
}
