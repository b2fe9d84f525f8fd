/*
 * Immutable entry for one record with a required numeric id, a non-null album and artist, and an
 * optional cover URL and last-played time. equals and hashCode use all five fields.
 */
package app.display;

import hashing.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfRecord {
    /**
     * A primitive long, so unlike the Long ids in the other classes of this package it cannot be
     * null.
     */
    public final long discogsId;
    public final String album;
    public final String artist;
    public final String coverUrl;
    /**
     * Nullable; two nulls count as equal and hash to 0.
     */
    public final Long lastPlayedEpochMs;

    public ShelfRecord(long discogsId, String album, String artist, String coverUrl, Long lastPlayedEpochMs) {
        Intrinsics.checkNotNullParameter(album, "album");
        Intrinsics.checkNotNullParameter(artist, "artist");
        this.discogsId = discogsId;
        this.album = album;
        this.artist = artist;
        this.coverUrl = coverUrl;
        this.lastPlayedEpochMs = lastPlayedEpochMs;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShelfRecord)) {
            return false;
        }
        ShelfRecord shelfRecord = (ShelfRecord) object;
        long discogsId = shelfRecord.discogsId;
        if (this.discogsId != discogsId) {
            return false;
        }
        if (!Intrinsics.areEqual(album, shelfRecord.album)) {
            return false;
        }
        if (!Intrinsics.areEqual(artist, shelfRecord.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(coverUrl, shelfRecord.coverUrl)) {
            return false;
        }
        return Intrinsics.areEqual(lastPlayedEpochMs, shelfRecord.lastPlayedEpochMs);
    }

    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so an id of 5 starts the hash at 5. album
        // and artist are then folded in with multiplier 31, followed by coverUrl and
        // lastPlayedEpochMs, each counting 0 when null.
        int baseHash = Long.hashCode(discogsId);
        final int i = 31;
        baseHash = HashBuilder.mixString(i * baseHash, i, album);
        baseHash = HashBuilder.mixString(baseHash, i, artist) + (coverUrl == null ? 0 : coverUrl.hashCode());
        baseHash *= i;
        return baseHash + (lastPlayedEpochMs == null ? 0 : lastPlayedEpochMs.hashCode());
    }

    public final String toString() {
        return "ShelfRecord(discogsId=" + discogsId + ", album=" + album + ", artist=" + artist + ", coverUrl=" + coverUrl + ", lastPlayedEpochMs=" + lastPlayedEpochMs + ")";
    }
}
