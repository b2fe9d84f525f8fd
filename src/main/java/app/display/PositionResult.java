/*
 * Immutable snapshot of a playback position on a record side: the side label, track index and
 * count, timing in seconds, the next ReleaseTrack, the PlayMode, a boundaries list, and a matched
 * index with its offset. The nullable Double and Integer fields hold values that may be unknown.
 * Equality and hashing cover all twelve fields.
 */
package app.display;

import java.util.List;
import java.util.Objects;

public final class PositionResult {
    public final String side;
    public final int trackIndex;
    public final int trackCount;
    public final Double timeLeftSeconds;
    public final Double sideDurationSeconds;
    public final Double elapsedOnSideSeconds;
    public final ReleaseTrack next;
    public final PlayMode mode;
    /**
     * Declared as Object even though the constructor only accepts a List, so readers must cast it
     * to use it as a list.
     */
    public final Object boundaries;
    public final Integer currentDurationSeconds;
    public final int matchIndex;
    public final double offsetSeconds;

    public PositionResult(String side, int trackIndex, int trackCount, Double timeLeftSeconds,
                          Double sideDurationSeconds, Double elapsedOnSideSeconds, ReleaseTrack next, PlayMode mode,
                          List<?> boundaries, Integer currentDurationSeconds, int matchIndex, double offsetSeconds) {
        this.side = side;
        this.trackIndex = trackIndex;
        this.trackCount = trackCount;
        this.timeLeftSeconds = timeLeftSeconds;
        this.sideDurationSeconds = sideDurationSeconds;
        this.elapsedOnSideSeconds = elapsedOnSideSeconds;
        this.next = next;
        this.mode = mode;
        this.boundaries = boundaries;
        this.currentDurationSeconds = currentDurationSeconds;
        this.matchIndex = matchIndex;
        this.offsetSeconds = offsetSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PositionResult)) {
            return false;
        }
        PositionResult that = (PositionResult) other;
        // Nullable fields go through Objects.equals, and mode is compared by enum identity.
        // boundaries.equals is called directly, so this instance's boundaries must be non-null.
        return Objects.equals(side, that.side)
                && trackIndex == that.trackIndex
                && trackCount == that.trackCount
                && Objects.equals(timeLeftSeconds, that.timeLeftSeconds)
                && Objects.equals(sideDurationSeconds, that.sideDurationSeconds)
                && Objects.equals(elapsedOnSideSeconds, that.elapsedOnSideSeconds)
                && Objects.equals(next, that.next)
                && mode == that.mode
                && boundaries.equals(that.boundaries)
                && Objects.equals(currentDurationSeconds, that.currentDurationSeconds)
                && matchIndex == that.matchIndex
                && Double.compare(offsetSeconds, that.offsetSeconds) == 0;
    }

    @Override
    public int hashCode() {
        // Seeded with the side's hash, then each field is folded in with multiplier 31, in the
        // same order as equals. mode.hashCode() and boundaries.hashCode() are direct calls, so
        // both must be non-null.
        int result = Objects.hashCode(side);
        result = result * 31 + Integer.hashCode(trackIndex);
        result = result * 31 + Integer.hashCode(trackCount);
        result = result * 31 + Objects.hashCode(timeLeftSeconds);
        result = result * 31 + Objects.hashCode(sideDurationSeconds);
        result = result * 31 + Objects.hashCode(elapsedOnSideSeconds);
        result = result * 31 + Objects.hashCode(next);
        result = result * 31 + mode.hashCode();
        result = result * 31 + boundaries.hashCode();
        result = result * 31 + Objects.hashCode(currentDurationSeconds);
        result = result * 31 + Integer.hashCode(matchIndex);
        // Double.hashCode agrees with the Double.compare check in equals. For example, offsets of
        // 0.0 and -0.0 compare unequal and hash differently.
        result = result * 31 + Double.hashCode(offsetSeconds);
        return result;
    }

    @Override
    public String toString() {
        return "Result(side=" + side + ", trackIndex=" + trackIndex + ", trackCount=" + trackCount
                + ", timeLeftSeconds=" + timeLeftSeconds + ", sideDurationSeconds=" + sideDurationSeconds
                + ", elapsedOnSideSeconds=" + elapsedOnSideSeconds + ", next=" + next + ", mode=" + mode
                + ", boundaries=" + boundaries + ", currentDurationSeconds=" + currentDurationSeconds
                + ", matchIndex=" + matchIndex + ", offsetSeconds=" + offsetSeconds + ")";
    }

}
