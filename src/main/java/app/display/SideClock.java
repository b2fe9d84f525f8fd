/*
 * Immutable per-track clock for a record side. It names the track by key, title and position, and
 * places it on its side by index and offset. It also carries optional remaining, elapsed and
 * side-duration seconds, whether the track is last on its side, and the key of the track that
 * follows. Equality and hashing cover all twelve fields.
 */
package app.display;

import java.util.Objects;

public final class SideClock {
    public final String trackKey;
    public final String title;
    public final String position;
    public final String side;
    public final int indexOnSide;
    public final double offsetSeconds;
    public final Double remainingInTrack;
    public final Double remainingOnSide;
    public final Double elapsedOnSide;
    public final Double sideDuration;
    public final boolean lastOnSide;
    /**
     * May be null; equals and hashCode both handle a null here.
     */
    public final String nextTrackKey;

    public SideClock(String trackKey, String title, String position, String side,
                     int indexOnSide, double offsetSeconds, Double remainingInTrack, Double remainingOnSide,
                     Double elapsedOnSide, Double sideDuration, boolean lastOnSide, String nextTrackKey) {
        this.trackKey = trackKey;
        this.title = title;
        this.position = position;
        this.side = side;
        this.indexOnSide = indexOnSide;
        this.offsetSeconds = offsetSeconds;
        this.remainingInTrack = remainingInTrack;
        this.remainingOnSide = remainingOnSide;
        this.elapsedOnSide = elapsedOnSide;
        this.sideDuration = sideDuration;
        this.lastOnSide = lastOnSide;
        this.nextTrackKey = nextTrackKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SideClock)) {
            return false;
        }
        SideClock that = (SideClock) other;
        // Every reference field is compared with Objects.equals, so equals accepts nulls in any of
        // them, including trackKey and title.
        return Objects.equals(trackKey, that.trackKey)
                && Objects.equals(title, that.title)
                && Objects.equals(position, that.position)
                && Objects.equals(side, that.side)
                && indexOnSide == that.indexOnSide
                && Double.compare(offsetSeconds, that.offsetSeconds) == 0
                && Objects.equals(remainingInTrack, that.remainingInTrack)
                && Objects.equals(remainingOnSide, that.remainingOnSide)
                && Objects.equals(elapsedOnSide, that.elapsedOnSide)
                && Objects.equals(sideDuration, that.sideDuration)
                && lastOnSide == that.lastOnSide
                && Objects.equals(nextTrackKey, that.nextTrackKey);
    }

    @Override
    public int hashCode() {
        // trackKey and title are hashed through direct calls, so both must be non-null to hash.
        // The other references go through Objects.hashCode, which maps null to 0.
        int result = trackKey.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + Objects.hashCode(position);
        result = result * 31 + Objects.hashCode(side);
        result = result * 31 + Integer.hashCode(indexOnSide);
        // Double.hashCode is used so this matches the Double.compare check in equals.
        result = result * 31 + Double.hashCode(offsetSeconds);
        result = result * 31 + Objects.hashCode(remainingInTrack);
        result = result * 31 + Objects.hashCode(remainingOnSide);
        result = result * 31 + Objects.hashCode(elapsedOnSide);
        result = result * 31 + Objects.hashCode(sideDuration);
        result = result * 31 + Boolean.hashCode(lastOnSide);
        result = result * 31 + Objects.hashCode(nextTrackKey);
        return result;
    }

    @Override
    public String toString() {
        return "SideClock(trackKey=" + trackKey + ", title=" + title + ", position=" + position + ", side=" + side
                + ", indexOnSide=" + indexOnSide + ", offsetSeconds=" + offsetSeconds + ", remainingInTrack="
                + remainingInTrack + ", remainingOnSide=" + remainingOnSide + ", elapsedOnSide=" + elapsedOnSide
                + ", sideDuration=" + sideDuration + ", lastOnSide=" + lastOnSide + ", nextTrackKey=" + nextTrackKey
                + ")";
    }
}
