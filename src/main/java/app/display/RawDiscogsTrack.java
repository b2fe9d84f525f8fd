/*
 * Immutable holder for one track entry whose type, position, title and duration are all kept as
 * strings, plus an optional artist and a credits list. Every field except artist must be non-null,
 * which the constructor enforces. equals and hashCode use all six fields in the same order.
 */
package app.display;

import hashing.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RawDiscogsTrack {
    public final String type;
    public final String position;
    public final String title;
    public final String duration;
    public final String artist;
    public final List credits;

    public RawDiscogsTrack(String type, String position, String title, String duration, String artist, List credits) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(credits, "credits");
        this.type = type;
        this.position = position;
        this.title = title;
        this.duration = duration;
        this.artist = artist;
        this.credits = credits;
    }

    /**
     * Compares fields in declaration order with Intrinsics.areEqual and stops at the first
     * mismatch. artist is the only field that can be null on either side.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RawDiscogsTrack)) {
            return false;
        }
        RawDiscogsTrack discogsTrack = (RawDiscogsTrack) object;
        String type = discogsTrack.type;
        if (!Intrinsics.areEqual(this.type, type)) {
            return false;
        }
        if (!Intrinsics.areEqual(position, discogsTrack.position)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, discogsTrack.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(duration, discogsTrack.duration)) {
            return false;
        }
        if (!Intrinsics.areEqual(artist, discogsTrack.artist)) {
            return false;
        }
        return Intrinsics.areEqual(credits, discogsTrack.credits);
    }

    /**
     * Seeds the hash with type's hash times 31 and folds in position, title and duration. It then
     * adds artist's hash or 0, and finally adds credits' hash to the total times 31, matching
     * equals field for field.
     */
    public final int hashCode() {
        final int i = 31;
        int typeMultiplier = this.type.hashCode() * i;
        typeMultiplier = HashBuilder.mixString(HashBuilder.mixString(HashBuilder.mixString(typeMultiplier, i, position), i, title), i, duration);
        typeMultiplier += (this.artist == null ? 0 : this.artist.hashCode());
        return this.credits.hashCode() + typeMultiplier * i;
    }

    public final String toString() {
        return "RawDiscogsTrack(type=" + type + ", position=" + position + ", title=" + title + ", duration=" + duration + ", artist=" + artist + ", credits=" + credits + ")";
    }
}
