/*
 * Immutable record of one play session: the record's id and text, its side and cover, a start
 * time, an optional end time, a track list and a needle duration. The constructor rejects a null
 * album, artist or tracks. The other reference fields may be null. equals, hashCode and toString
 * use all nine fields in declaration order, so two rows built from the same values are
 * interchangeable as map keys or in list comparisons.
 */
package app.display;

import hashing.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlaySessionRow {
    public final Long discogsId;
    public final String album;
    public final String artist;
    public final String side;
    public final String coverUrl;
    public final long startedAtEpochMs;
    /**
     * May be null; equals treats two nulls as equal and hashCode counts null as 0.
     */
    public final Long endedAtEpochMs;
    /**
     * Raw List. Equality and hashing use the list's own equals and hashCode, so both element order
     * and element equality matter.
     */
    public final List tracks;
    public final long needleMs;

    public PlaySessionRow(Long discogsId, String album, String artist, String side, String coverUrl, long startedAtEpochMs, Long endedAtEpochMs, List tracks, long needleMs) {
        Intrinsics.checkNotNullParameter(album, "album");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        this.discogsId = discogsId;
        this.album = album;
        this.artist = artist;
        this.side = side;
        this.coverUrl = coverUrl;
        this.startedAtEpochMs = startedAtEpochMs;
        this.endedAtEpochMs = endedAtEpochMs;
        this.tracks = tracks;
        this.needleMs = needleMs;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch.
     * Intrinsics.areEqual treats null as equal only to null, and the two long fields are compared
     * by value.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlaySessionRow)) {
            return false;
        }
        PlaySessionRow row = (PlaySessionRow) object;
        Long discogsId = row.discogsId;
        if (!Intrinsics.areEqual(this.discogsId, discogsId)) {
            return false;
        }
        if (!Intrinsics.areEqual(album, row.album)) {
            return false;
        }
        if (!Intrinsics.areEqual(artist, row.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(side, row.side)) {
            return false;
        }
        if (!Intrinsics.areEqual(coverUrl, row.coverUrl)) {
            return false;
        }
        long j = row.startedAtEpochMs;
        if (startedAtEpochMs != j) {
            return false;
        }
        if (!Intrinsics.areEqual(endedAtEpochMs, row.endedAtEpochMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(tracks, row.tracks)) {
            return false;
        }
        long l2 = row.needleMs;
        return needleMs == l2;
    }

    /**
     * Folds each field into a running hash with multiplier 31, in the same order as equals. A null
     * discogsId, side, coverUrl or endedAtEpochMs adds 0, so equal rows always give equal hashes.
     */
    public final int hashCode() {
        int discogsIdHash = this.discogsId == null ? 0: this.discogsId.hashCode();
        discogsIdHash = HashBuilder.mixString(HashBuilder.mixString(31 * discogsIdHash, 31, album), 31, artist);
        discogsIdHash = (discogsIdHash + (this.side == null ? 0 : this.side.hashCode())) * 31;
        discogsIdHash = (discogsIdHash + (this.coverUrl == null ? 0 : this.coverUrl.hashCode())) * 31;
        int mixLong = HashBuilder.mixLong(this.startedAtEpochMs, discogsIdHash, 31);
        int endedHash = this.endedAtEpochMs == null ? 0: this.endedAtEpochMs.hashCode();
        return Long.hashCode(this.needleMs) + (this.tracks.hashCode() + (mixLong + endedHash) * 31) * 31;
    }

    public final String toString() {
        return "PlaySessionRow(discogsId=" + discogsId + ", album=" + album + ", artist=" + artist + ", side=" + side + ", coverUrl=" + coverUrl + ", startedAtEpochMs=" + startedAtEpochMs + ", endedAtEpochMs=" + endedAtEpochMs + ", tracks=" + tracks + ", needleMs=" + needleMs + ")";
    }
}
