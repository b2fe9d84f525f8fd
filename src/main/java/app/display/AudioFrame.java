/*
 * Holds one audio frame's band levels and RMS. Equality and hashing are based on both fields. The
 * no-argument constructor gives a frame with the shared EmptyListHolder.INSTANCE list and an RMS
 * of zero.
 */
package app.display;

import app.ui7.EmptyListHolder;
import java.util.List;
import java.util.Objects;

/** Band levels and RMS of one audio frame. */
public final class AudioFrame {

    public final List<Float> bands;

    public final double rms;

    public AudioFrame(List<Float> bands, double rms) {
        this.bands = bands;
        this.rms = rms;
    }

    public AudioFrame() {
        this(EmptyListHolder.INSTANCE, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioFrame)) {
            return false;
        }
        AudioFrame that = (AudioFrame) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, so its result
        // agrees with Double.hashCode below.
        return Objects.equals(bands, that.bands) && Double.compare(rms, that.rms) == 0;
    }

    @Override
    public int hashCode() {
        // bands.hashCode() is called directly, so bands must be non-null to hash the frame.
        return bands.hashCode() * 31 + Double.hashCode(rms);
    }

    @Override
    public String toString() {
        return "Frame(bands=" + bands + ", rms=" + rms + ")";
    }
}
