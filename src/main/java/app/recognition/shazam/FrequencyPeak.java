/*
 * Holds one spectral peak: the FFT pass it came from, its magnitude and its corrected bin.
 * Equality, hash and text are built from all three fields, so two peaks are equal only when every
 * field matches.
 */
package app.recognition.shazam;

public final class FrequencyPeak {
    public final int correctedBin;
    public final int fftPass;
    public final int magnitude;

    public FrequencyPeak(int fftPass, int magnitude, int correctedBin) {
        this.fftPass = fftPass;
        this.magnitude = magnitude;
        this.correctedBin = correctedBin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrequencyPeak)) {
            return false;
        }
        FrequencyPeak frequencyPeak = (FrequencyPeak) obj;
        if (this.fftPass != frequencyPeak.fftPass) {
            return false;
        }
        if (this.magnitude != frequencyPeak.magnitude) {
            return false;
        }
        if (this.correctedBin != frequencyPeak.correctedBin) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the order fftPass, magnitude, correctedBin with multiplier 31.
        // For example, (1, 2, 3) gives (1*31+2)*31+3 = 1026.
        return (Integer.hashCode(this.fftPass) * 31 + this.magnitude) * 31 + Integer.hashCode(this.correctedBin);
    }

    @Override
    public final String toString() {
        return "FrequencyPeak(fftPass=" + this.fftPass + ", magnitude=" + this.magnitude + ", correctedBin=" + this.correctedBin + ')';
    }
}
