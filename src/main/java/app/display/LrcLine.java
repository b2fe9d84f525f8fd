/*
 * One timed lyric line: its time in seconds and its text, compared and hashed by both fields.
 * LyricsParser builds these, and OrderedComparator kind 0 orders them by time.
 */
package app.display;

import kotlin.jvm.internal.Intrinsics;

public final class LrcLine {
    public final double timeSeconds;
    public final String text;

    public LrcLine(double timeSeconds, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.timeSeconds = timeSeconds;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LrcLine)) {
            return false;
        }
        LrcLine lrcLine = (LrcLine) other;
        // Double.compare keeps equality consistent with Double.hashCode, for example for NaN and
        // for -0.0.
        if (Double.compare(this.timeSeconds, lrcLine.timeSeconds) != 0 || !Intrinsics.areEqual(this.text, lrcLine.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode() + (Double.hashCode(this.timeSeconds) * 31);
    }

    @Override
    public final String toString() {
        return "LrcLine(timeSeconds=" + this.timeSeconds + ", text=" + this.text + ")";
    }
}
