/*
 * Immutable track with a position and title, an optional duration in seconds, a side and its index
 * on that side, an artist, a timing flag, a duration source and credits. The full constructor sets
 * every field directly. A second constructor fills artist, countsForTiming and credits from a
 * bitmask. copy rebuilds a track with a new duration and, optionally, a new duration source.
 * equals, hashCode and toString cover all nine fields.
 */
package app.display;

import hashing.HashBuilder;
import kotlin.jvm.internal.Intrinsics;
import app.ui7.EmptyListHolder;
import motion.IntHashing;

import java.util.List;

public final class ReleaseTrack {
    public final String position;
    public final String title;
    /**
     * Nullable; equals matches two nulls and hashCode treats null as 0.
     */
    public final Integer durationSeconds;
    public final String side;
    /**
     * Compared by value in equals and mixed through IntHashing.mixInt in hashCode.
     */
    public final int indexOnSide;
    public final String artist;
    public final boolean countsForTiming;
    /**
     * Set only by the full constructor or by copy; the defaults constructor always passes null
     * here.
     */
    public final String durationSource;
    public final List credits;

    public ReleaseTrack(
            String position,
            String title,
            Integer durationSeconds,
            String side,
            int indexOnSide,
            String artist,
            boolean countsForTiming,
            String durationSource,
            List credits
    ) {
        // Only position, title and credits are null-checked. durationSeconds, side, artist and
        // durationSource may be null.
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(credits, "credits");
        this.position = position;
        this.title = title;
        this.durationSeconds = durationSeconds;
        this.side = side;
        this.indexOnSide = indexOnSide;
        this.artist = artist;
        this.countsForTiming = countsForTiming;
        this.durationSource = durationSource;
        this.credits = credits;
    }

    // Bits set in defaults replace artist, countsForTiming and credits with their default values.
    public ReleaseTrack(
            String position,
            String title,
            Integer durationSeconds,
            String side,
            int indexOnSide,
            String artist,
            boolean countsForTiming,
            List credits,
            int defaults
    ) {
        // Example: defaults 0x160 (0x20 | 0x40 | 0x100) gives a null artist, countsForTiming true
        // and EmptyListHolder.instance as credits, whatever the arguments say. Defaults 0 keeps
        // all three arguments. durationSource is null in every case.
        this(
                position,
                title,
                durationSeconds,
                side,
                indexOnSide,
                (defaults & 0x20) != 0 ? null : artist,
                (defaults & 0x40) != 0 ? true : countsForTiming,
                null,
                (defaults & 0x100) != 0 ? EmptyListHolder.instance : credits
        );
    }

    // Bit 0x80 in defaults keeps the track's own durationSource.
    public static ReleaseTrack copy(ReleaseTrack track, Integer durationSeconds, String durationSource, int defaults) {
        String position = track.position;
        String title = track.title;
        String side = track.side;
        int indexOnSide = track.indexOnSide;
        String artist = track.artist;
        boolean countsForTiming = track.countsForTiming;
        // Example: defaults 0x80 carries the old source forward, while 0 takes the argument even
        // when it is null. durationSeconds always comes from the argument.
        String source = (defaults & 0x80) != 0 ? track.durationSource : durationSource;
        List credits = track.credits;
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(credits, "credits");
        // Every other field is copied from track unchanged. Passing track's own duration and
        // source therefore gives a result equal to track.
        return new ReleaseTrack(
                position,
                title,
                durationSeconds,
                side,
                indexOnSide,
                artist,
                countsForTiming,
                source,
                credits
        );
    }

    /**
     * Compares all nine fields in declaration order, primitives by value and the rest with
     * Intrinsics.areEqual, and returns false at the first mismatch.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReleaseTrack)) {
            return false;
        }
        ReleaseTrack track = (ReleaseTrack) object;
        String position = track.position;
        if (!Intrinsics.areEqual(this.position, position)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, track.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(durationSeconds, track.durationSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(side, track.side)) {
            return false;
        }
        if (indexOnSide != track.indexOnSide) {
            return false;
        }
        if (!Intrinsics.areEqual(artist, track.artist)) {
            return false;
        }
        if (countsForTiming != track.countsForTiming) {
            return false;
        }
        if (!Intrinsics.areEqual(durationSource, track.durationSource)) {
            return false;
        }
        return Intrinsics.areEqual(credits, track.credits);
    }

    /**
     * Follows the same field order as equals with multiplier 31. Nullable fields add 0 when null,
     * indexOnSide goes through IntHashing.mixInt, countsForTiming through HashBuilder.mixBoolean,
     * and credits is added last.
     */
    public final int hashCode() {
        final int i = 31;
        int hash = HashBuilder.mixString(this.position.hashCode() * i, i, title);
        hash +=
                this.durationSeconds == null ? 0 : this.durationSeconds.hashCode();
        hash *= i;
        hash += this.side == null ? 0 : this.side.hashCode();
        hash = IntHashing.mixInt(indexOnSide, i * hash, i);
        hash += this.artist == null ? 0 : this.artist.hashCode();
        hash = HashBuilder.mixBoolean(i * hash, i, countsForTiming);
        hash +=
                this.durationSource == null ? 0 : this.durationSource.hashCode();
        return this.credits.hashCode() + i * hash;
    }

    public final String toString() {
        return "ReleaseTrack(position="
                + position
                + ", title="
                + title
                + ", durationSeconds="
                + durationSeconds
                + ", side="
                + side
                + ", indexOnSide="
                + indexOnSide
                + ", artist="
                + artist
                + ", countsForTiming="
                + countsForTiming
                + ", durationSource="
                + durationSource
                + ", credits="
                + credits
                + ")";
    }
}
