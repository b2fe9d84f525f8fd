/*
 * Immutable per-record play summary holding an id, album, artist and cover, a play count and
 * needle time. The constructor checks none of its arguments for null. equals and hashCode both use
 * all six fields and compare plays and needleMs by value.
 */
package app.display;

import hashing.HashBuilder;
import kotlin.jvm.internal.Intrinsics;
import motion.IntHashing;

public final class PlayedRecord {
    public final Long discogsId;
    public final String album;
    public final String artist;
    public final String coverUrl;
    public final int plays;
    public final long needleMs;

    public PlayedRecord(Long discogsId, String album, String artist, String coverUrl, int plays, long needleMs) {
        this.discogsId = discogsId;
        this.album = album;
        this.artist = artist;
        this.coverUrl = coverUrl;
        this.plays = plays;
        this.needleMs = needleMs;
    }

    /**
     * Compares the reference fields with Intrinsics.areEqual, so two nulls match, then compares
     * plays and needleMs by value. It returns false at the first difference.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayedRecord)) {
            return false;
        }
        PlayedRecord record = (PlayedRecord) object;
        Long discogsId = record.discogsId;
        if (!Intrinsics.areEqual(this.discogsId, discogsId)) {
            return false;
        }
        if (!Intrinsics.areEqual(album, record.album)) {
            return false;
        }
        if (!Intrinsics.areEqual(artist, record.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(coverUrl, record.coverUrl)) {
            return false;
        }
        return plays == record.plays && needleMs == record.needleMs;
    }

    /**
     * Starts from discogsId's hash (0 when null) times 31 and folds in album and artist, then adds
     * coverUrl's hash or 0. It then mixes plays through IntHashing.mixInt and adds needleMs's
     * Long.hashCode last.
     */
    public final int hashCode() {
        final int i = 31;
        int discogsIdHash = (this.discogsId == null ? 0 : this.discogsId.hashCode()) * i;
        discogsIdHash = HashBuilder.mixString(HashBuilder.mixString(discogsIdHash, i, album), i, artist);
        discogsIdHash += (this.coverUrl == null ? 0 : this.coverUrl.hashCode());
        final int plays = this.plays;
        return Long.hashCode(this.needleMs) + IntHashing.mixInt(plays, discogsIdHash * i, i);
    }

    public final String toString() {
        return "PlayedRecord(discogsId=" + discogsId + ", album=" + album + ", artist=" + artist + ", coverUrl=" + coverUrl + ", plays=" + plays + ", needleMs=" + needleMs + ")";
    }
}
