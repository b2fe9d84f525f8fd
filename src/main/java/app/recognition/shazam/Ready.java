/*
 * Outcome variant of RecognitionOutcome that carries a signature payload ready to send, together
 * with its peak count, clip length in samples, sampleMs value and a gain label. It sits alongside
 * Skipped, which carries a log line and a result instead. Equality, hash and text cover all five
 * fields, in the order payload, peakCount, clipSamples, sampleMs, gainLabel.
 */
package app.recognition.shazam;

import kotlin.jvm.internal.Intrinsics;

public final class Ready extends RecognitionOutcome {
    public final int clipSamples;
    public final String gainLabel;
    public final String payload;
    public final int peakCount;
    public final int sampleMs;

    /**
     * The constructor arguments come in a different order from the field declarations, so callers
     * must pass payload first and gainLabel last.
     */
    public Ready(String payload, int peakCount, int clipSamples, int sampleMs, String gainLabel) {
        this.payload = payload;
        this.peakCount = peakCount;
        this.clipSamples = clipSamples;
        this.sampleMs = sampleMs;
        this.gainLabel = gainLabel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ready)) {
            return false;
        }
        Ready ready = (Ready) obj;
        if (!Intrinsics.areEqual(this.payload, ready.payload)) {
            return false;
        }
        if (this.peakCount != ready.peakCount) {
            return false;
        }
        if (this.clipSamples != ready.clipSamples) {
            return false;
        }
        if (this.sampleMs != ready.sampleMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gainLabel, ready.gainLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode is called on payload and on gainLabel, so neither may be null when a Ready is
        // hashed, for example when it is put in a hash set or used as a map key.
        return (((this.payload.hashCode() * 31 + this.peakCount) * 31 + this.clipSamples) * 31 + this.sampleMs) * 31 + this.gainLabel.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ready(payload=");
        sb.append(this.payload);
        sb.append(", peakCount=");
        sb.append(this.peakCount);
        sb.append(", clipSamples=");
        sb.append(this.clipSamples);
        sb.append(", sampleMs=");
        sb.append(this.sampleMs);
        sb.append(", gainLabel=");
        sb.append(this.gainLabel);
        sb.append(")");
        return sb.toString();
    }
}
