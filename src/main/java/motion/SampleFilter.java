/*
 * Removes the offset in place with the difference x − previous x + 0.995 × previous y per channel,
 * so consecutive buffers join without a step.
 */
package motion;

/**
 * DC blocker for 16-bit PCM: a one-pole high-pass (corner about 13 Hz at 16 kHz) that takes a
 * microphone's constant offset and the slowest rumble out of the samples before they are measured,
 * so the quiet level of a groove is not raised by them. channels is the interleaved channel count
 * (1 for mono); each channel keeps its own state across calls.
 */
public final class SampleFilter {
    public final int channels;
    private final double[] lastInput;
    private final double[] lastOutput;

    public SampleFilter(int channels) {
        this.channels = channels;
        this.lastInput = new double[channels];
        this.lastOutput = new double[channels];
    }

    /** Filters the first count samples in place, rounding and clamping to the 16-bit range. */
    public void apply(short[] samples, int count) {
        int n = Math.min(count, samples.length);
        for (int i = 0; i < n; i++) {
            // Channels are assigned by index from 0 in each call, so each count should cover whole
            // frames; a channels of 0 makes this throw ArithmeticException.
            int channel = i % channels;
            double input = samples[i];
            // From rest, a constant input of 1000 gives 1000, then 995, then about 990, decaying
            // toward 0.
            double output = input - lastInput[channel] + 0.995 * lastOutput[channel];
            lastInput[channel] = input;
            lastOutput[channel] = output;
            // Math.round gives a long, clamped before the cast, so 32800.6 becomes 32767 instead
            // of wrapping.
            samples[i] = (short) Math.max(-32768, Math.min(32767, Math.round(output)));
        }
    }
}
