/*
 * Immutable snapshot of three level readings (baseline, soundLine and quietLine) plus the sound
 * and sideEnded flags, with value equality and hashing over all five fields.
 */
package app.display;

import helpers.HashBuilder;

public final class LevelSnapshot {
    public final double baseline;
    public final double soundLine;
    public final double quietLine;
    public final boolean sound;
    public final boolean sideEnded;

    public LevelSnapshot(double baseline, double soundLine, double quietLine, boolean sound, boolean sideEnded) {
        this.baseline = baseline;
        this.soundLine = soundLine;
        this.quietLine = quietLine;
        this.sound = sound;
        this.sideEnded = sideEnded;
    }

    public final double getBaseline() {
        return baseline;
    }

    public final double getQuietLine() {
        return quietLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LevelSnapshot)) {
            return false;
        }
        LevelSnapshot rhs = (LevelSnapshot) other;
        double other2 = rhs.baseline;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches how Double.hashCode treats those values.
        if (Double.compare(this.baseline, other2) != 0) {
            return false;
        }
        if (Double.compare(this.soundLine, rhs.soundLine) != 0) {
            return false;
        }
        if (Double.compare(this.quietLine, rhs.quietLine) != 0) {
            return false;
        }
        if (this.sound != rhs.sound) {
            return false;
        }
        return this.sideEnded == rhs.sideEnded;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(this.baseline) * 31;
        int soundHash = (Double.hashCode(this.soundLine) + result) * 31;
        // Fields are folded in declaration order with multiplier 31. HashBuilder.hashBoolean
        // receives the running total, 31 and sound, and sideEnded's hash is added last.
        return Boolean.hashCode(this.sideEnded) + (HashBuilder.hashBoolean((Double.hashCode(this.quietLine) + soundHash) * 31, 31, this.sound));
    }

    @Override
    public final String toString() {
        return "LevelSnapshot(baseline=" + this.baseline + ", soundLine=" + this.soundLine + ", quietLine=" + this.quietLine + ", sound=" + this.sound + ", sideEnded=" + this.sideEnded + ")";
    }
}
