package app.display;

import java.util.List;
import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Groove detection: is there sound right now, and has a long enough silence followed it?
 *
 * <p>One instance carries the state. Self-calibrating: the threshold follows a low percentile of the
 * recent non-music levels, the sound line sits above it and the release line just under the sound
 * line. [sensitivity] 0..1: higher values lower the sound line.</p>
 */
public final class BoundaryTracker {
    /**
     * Holds at most 48 recent non-music levels, and the oldest is dropped first.
     */
    public final ArrayDeque<Double> samples = new ArrayDeque<>();
    public double threshold = 0.0008;
    public boolean armed = false;
    public long quietMs = 0;
    public boolean finished = false;

    /** Compute a sample's [LevelSnapshot] from the raw level, then update the state. */
    public LevelSnapshot update(double level, long elapsedMs, float sensitivity, long finishSilenceMs, int enabled) {
        double raw = RangesKt.coerceAtLeast(level, 0.0);
        // Disabled or near-silent samples touch neither the baseline nor the armed state.
        boolean scrubbing = enabled == 0 || raw < 0.00005;

        // offset runs from 3.0 at sensitivity 0 to 1.4 at sensitivity 1, and out-of-range
        // sensitivity is clamped.
        double offset = 3 - (RangesKt.coerceIn(sensitivity, 0f, 1f)) * 1.6;
        // The sound line stays at least 0.0003 above the learned threshold.
        double soundLine = RangesKt.coerceAtLeast(threshold * offset, threshold + 0.0003);
        // releaseFactor runs from 1.5 at offset 3.0 down to 1.18 at offset 1.4.
        double releaseFactor = (offset - 1) * 0.2 + 1.1;

        // Classification uses the sound line from before this sample's threshold update, so a
        // sample never moves its own line.
        boolean isMusic = !scrubbing && raw >= soundLine;

        if (!scrubbing && !isMusic && raw >= 0.00005) {
            samples.addLast(raw);
            while (samples.size() > 48) samples.removeFirst();
            List<Double> sorted = CollectionsKt.sorted(samples);
            // The 20th-percentile index is truncated. With 48 samples, 47 × 0.2 = 9.4, so element
            // 9 is taken.
            double p20 = sorted.get((int) ((sorted.size() - 1) * 0.2));
            // Moves toward the 20th percentile: slowly upward (0.9/0.1), quickly downward (0.55/0.45).
            threshold = p20 < threshold ? threshold * 0.55 + p20 * 0.45 : threshold * 0.9 + p20 * 0.1;
        }
        // Floor of 0.0004, so the lines cannot collapse toward zero on very quiet input.
        threshold = RangesKt.coerceAtLeast(threshold, 0.0004);
        double soundLineFinal = RangesKt.coerceAtLeast(offset * threshold, threshold + 0.0003);
        double scaledRelease = releaseFactor * threshold;
        double cappedRelease = 0.8 * soundLineFinal;
        // The release line lies between threshold and 0.8 × the sound line. Example: threshold
        // 0.001 at sensitivity 0 gives a sound line of 0.003 and a release line of min(0.0015,
        // 0.0024) = 0.0015.
        double releaseLineFinal = RangesKt.coerceAtLeast(scaledRelease > cappedRelease ? cappedRelease : scaledRelease, threshold);

        // Skipped samples leave armed and quietMs as they are.
        if (!scrubbing) {
            if (isMusic) { armed = true; quietMs = 0; finished = false; }
            else if (raw <= releaseLineFinal && armed) { quietMs += elapsedMs; }
            else { quietMs = 0; }
        }

        // A boundary fires once per armed stretch, and only a new music sample clears finished.
        boolean boundary = !finished && armed && quietMs >= finishSilenceMs;
        if (boundary) finished = true;

        return new LevelSnapshot(threshold, soundLineFinal, releaseLineFinal, isMusic, boundary);
    }
}
