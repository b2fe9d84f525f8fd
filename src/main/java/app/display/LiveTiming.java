/*
 * Immutable timing reading with an optional seconds-left value, an optional progress value and a
 * required PlayMode, compared and hashed by value.
 */
package app.display;

import kotlin.jvm.internal.Intrinsics;

public final class LiveTiming {
    /**
     * Both this field and progress are boxed, so either can be null while mode cannot.
     */
    public final Double timeLeftSeconds;
    public final Float progress;
    public final PlayMode mode;

    public LiveTiming(Double timeLeftSeconds, Float progress, PlayMode displayMode) {
        Intrinsics.checkNotNullParameter(displayMode, "mode");
        this.timeLeftSeconds = timeLeftSeconds;
        this.progress = progress;
        this.mode = displayMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveTiming)) {
            return false;
        }
        LiveTiming liveTiming = (LiveTiming) other;
        // mode is compared by reference, so two modes match only when they are the same object.
        if (!Intrinsics.areEqual(this.timeLeftSeconds, liveTiming.timeLeftSeconds) || !Intrinsics.areEqual(this.progress, liveTiming.progress) || this.mode != liveTiming.mode) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Double d = this.timeLeftSeconds;
        int partial = (d == null ? 0 : d.hashCode()) * 31;
        Float f = this.progress;
        // A null timeLeftSeconds or progress adds 0 to the hash. The fields are folded in order
        // with multiplier 31.
        return this.mode.hashCode() + ((partial + (f == null ? 0 : f.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "LiveTiming(timeLeftSeconds=" + this.timeLeftSeconds + ", progress=" + this.progress + ", mode=" + this.mode + ")";
    }
}
