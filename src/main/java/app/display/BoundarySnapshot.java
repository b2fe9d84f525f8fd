/*
 * Records one evaluation of the coming track boundary: time left in the track, near-end and
 * near-boundary flags, whether the track is last on its side, an expected spot and the next track
 * key. Equality is by value.
 */
package app.display;

import java.util.Objects;

/**
 * State of the upcoming track boundary at the current playback position.
 */
public final class BoundarySnapshot {
    /** Seconds until the end of the current track; null if unknown. */
    public final Double remainingInTrack;
    public final boolean nearEnd;
    public final boolean nearBoundary;
    /** Último de la cara. */
    public final boolean lastOnSide;
    /**
     * equals accepts a null expected, but hashCode calls expected.hashCode(), so hashing needs it
     * non-null.
     */
    public final ExpectedSpot expected;
    /** Track key of the song that starts right at the boundary. */
    public final String nextTrackKey;

    public BoundarySnapshot(Double remainingInTrack, boolean nearEnd, boolean nearBoundary, boolean lastOnSide,
                             ExpectedSpot expected, String nextTrackKey) {
        this.remainingInTrack = remainingInTrack;
        this.nearEnd = nearEnd;
        this.nearBoundary = nearBoundary;
        this.lastOnSide = lastOnSide;
        this.expected = expected;
        this.nextTrackKey = nextTrackKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BoundarySnapshot b)) return false;
        // remainingInTrack and nextTrackKey go through Objects.equals, so null on both sides
        // counts as equal.
        return Objects.equals(remainingInTrack, b.remainingInTrack)
                && nearEnd == b.nearEnd
                && nearBoundary == b.nearBoundary
                && lastOnSide == b.lastOnSide
                && Objects.equals(expected, b.expected)
                && Objects.equals(nextTrackKey, b.nextTrackKey);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode yields 0 for a null remainingInTrack or nextTrackKey, so unknown values
        // still hash.
        int result = Objects.hashCode(remainingInTrack);
        result = 31 * result + Boolean.hashCode(nearEnd);
        result = 31 * result + Boolean.hashCode(nearBoundary);
        result = 31 * result + Boolean.hashCode(lastOnSide);
        result = 31 * result + expected.hashCode();
        result = 31 * result + Objects.hashCode(nextTrackKey);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, matching what equals compares.
        return "BoundarySnapshot(remainingInTrack=" + remainingInTrack
                + ", nearEnd=" + nearEnd
                + ", nearBoundary=" + nearBoundary
                + ", lastOnSide=" + lastOnSide
                + ", expected=" + expected
                + ", nextTrackKey=" + nextTrackKey + ")";
    }
}
