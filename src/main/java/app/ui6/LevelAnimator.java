/*
 * Runs once per animation frame, with the frame time in nanoseconds. It eases the shared smoothed
 * array toward MeterState.levels and publishes the result as smoothedLevels. It then reads that
 * list back to update the peak-hold tracker in MeterState.peaks and publishes the tracker's levels
 * as peakLevels. lastFrame and smoothed persist between calls, and smoothing must come before the
 * peak step, because the peaks follow the smoothed values.
 */
package app.ui6;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.ranges.RangesKt;

import app.display.SpectrumConfig;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class LevelAnimator implements Function1 {
    public final Ref.LongRef lastFrame;
    public final MeterState meterState;
    public final float[] smoothed;

    public LevelAnimator(Ref.LongRef lastFrame, MeterState meterState, float[] smoothed) {
        this.lastFrame = lastFrame;
        this.meterState = meterState;
        this.smoothed = smoothed;
    }

    @Override
    public final Object invoke(Object frameTime) {
        long frameNanos = (Long) frameTime;
        // Frame delta in seconds; the first frame assumes 60 fps.
        float dt = this.lastFrame.element == 0L ? 0.016666668F : RangesKt.coerceIn((frameNanos - this.lastFrame.element) / 1E09F, 0.008F, 0.05F);
        // The timestamp is stored only after dt is computed, so the next frame measures its gap
        // from this one.
        this.lastFrame.element = frameNanos;
        List levels = (List) this.meterState.levels.getValue();
        // Exponential easing with a 22 ms time constant keeps the motion the same at any frame
        // rate; at dt = 1/60 s, ease = 1 - exp(-0.758) ≈ 0.53.
        float ease = 1.0F - (float) Math.exp(-dt / 0.022F);
        int i = 0;
        while (i < this.smoothed.length) {
            // A band with no raw value eases toward the 0.05 resting level, and out-of-range
            // inputs are clamped to 0..1.
            float target = RangesKt.coerceIn(((Number) (i >= 0 && i < levels.size() ? levels.get(i) : Float.valueOf(0.05F)))
                    .floatValue(), 0.0F, 1.0F);
            float previous = this.smoothed[i];
            // Moves each value the fraction ease of the way from its previous value to its target.
            this.smoothed[i] = (target - previous) * ease + previous;
            i = i + 1;
        }
        List smoothedList = ArraysKt.toList(this.smoothed);
        MutableState smoothedLevels = this.meterState.smoothedLevels;
        smoothedLevels.setValue(smoothedList);
        List current = (List) smoothedLevels.getValue();
        long currentTimeMillis = System.currentTimeMillis();
        SpectrumConfig tracker = this.meterState.peaks;
        // Only bands present in both the tracker and the smoothed list are updated, so neither
        // array is indexed past its end.
        int bands = Math.min(tracker.bandCount, current.size());
        float decayStep = RangesKt.coerceIn(dt, 0.0F, 0.08F);
        // Peaks jump up immediately, are held for a while, then fall back.
        int i2 = 0;
        while (i2 < bands) {
            float level = RangesKt.coerceIn(((Number) current.get(i2)).floatValue(), 0.0F, 1.0F);
            float peak = tracker.levels[i2];
            if (level >= peak) {
                tracker.levels[i2] = level;
                // Any rise, or a tie, restarts the hold, which lasts holdMillis from now.
                tracker.times[i2] = tracker.holdMillis + currentTimeMillis;
            } else if (currentTimeMillis >= tracker.times[i2]) {
                // After the hold ends, a peak falls by decayFactor times the frame delta but never
                // below the current level.
                tracker.levels[i2] = Math.max(level, peak - tracker.decayFactor * decayStep);
            }
            i2 = i2 + 1;
        }
        // All of the tracker's levels are published, including any bands beyond the smoothed list,
        // which keep their old values.
        this.meterState.peakLevels.setValue(ArraysKt.toList(tracker.levels));
        return Unit.INSTANCE;
    }
}
