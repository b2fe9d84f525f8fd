package physics;

/**
 * Plain stand-in for Compose animation's FlingCalculator under the invented name: logDecayFor is
 * getSplineDeceleration, amplitude the friction, frequency the physical coefficient, decayFor the
 * fling info.
 */
public class SpringParams {
    public final float amplitude;
    public final float frequency;

    public SpringParams(float amplitude, float frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    public double logDecayFor(float velocity) {
        return Math.log(0.35f * Math.abs(velocity) / (amplitude * frequency));
    }

    public DecayResult decayFor(float velocity) {
        double l = logDecayFor(velocity);
        double d = SpringConstants.decayRatio - 1.0;
        long durationMs = (long) (1000.0 * Math.exp(l / d));
        float distance = (float) (amplitude * frequency * Math.exp(SpringConstants.decayRatio / d * l));
        return new DecayResult(durationMs, distance, velocity);
    }
}
