/*
 * Immutable row for one play session. It holds ids, album and artist text, optional side and
 * cover, start and optional end times, tracks as JSON text, and needleMs. copy builds a new
 * instance that can change only the end time, the tracks and needleMs, keeping every other field
 * from the source. equals, hashCode and toString use all ten fields.
 */
package app.cache;

import hashing.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class PlaySessionEntity {
    public final long id;
    /**
     * Boxed, so it can be null, as can side, coverUrl and endedAtEpochMs. album, artist and
     * tracksJson are checked non-null in the constructor.
     */
    public final Long discogsId;
    public final String album;
    public final String artist;
    public final String side;
    public final String coverUrl;
    public final long startedAtEpochMs;
    /**
     * Boxed Long, so null is allowed, unlike the primitive startedAtEpochMs.
     */
    public final Long endedAtEpochMs;
    public final String tracksJson;
    public final long needleMs;

    public PlaySessionEntity(long id, Long discogsId, String album, String artist, String side, String coverUrl, long startedAtEpochMs, Long endedAtEpochMs, String tracksJson, long needleMs) {
        Intrinsics.checkNotNullParameter(album, "album");
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(tracksJson, "tracksJson");
        this.id = id;
        this.discogsId = discogsId;
        this.album = album;
        this.artist = artist;
        this.side = side;
        this.coverUrl = coverUrl;
        this.startedAtEpochMs = startedAtEpochMs;
        this.endedAtEpochMs = endedAtEpochMs;
        this.tracksJson = tracksJson;
        this.needleMs = needleMs;
    }

    // Bits 0x80, 0x100 and 0x200 of mask keep the source's value instead of the matching argument.
    public static PlaySessionEntity copy(PlaySessionEntity playSessionEntity, Long endedAtEpochMs, String tracksJson, long needleMs, int mask) {
        Long ended = (mask & 0x80) != 0 ? playSessionEntity.endedAtEpochMs : endedAtEpochMs;
        String tracks;
        if ((mask & 0x100) != 0) {
            tracks = playSessionEntity.tracksJson;
        } else {
            tracks = tracksJson;
        }
        long needle = (mask & 0x200) != 0 ? playSessionEntity.needleMs : needleMs;
        String album = playSessionEntity.album;
        Intrinsics.checkNotNullParameter(album, "album");
        String artist = playSessionEntity.artist;
        Intrinsics.checkNotNullParameter(artist, "artist");
        // Catches a null tracksJson argument passed with bit 0x100 clear before it reaches the
        // constructor.
        Intrinsics.checkNotNullParameter(tracks, "tracksJson");
        return new PlaySessionEntity(playSessionEntity.id, playSessionEntity.discogsId, album, artist, playSessionEntity.side, playSessionEntity.coverUrl, playSessionEntity.startedAtEpochMs, ended, tracks, needle);
    }

    @Override
    public final String toString() {
        return "PlaySessionEntity(id=" + this.id + ", discogsId=" + this.discogsId + ", album=" + this.album + ", artist=" + this.artist + ", side=" + this.side + ", coverUrl=" + this.coverUrl + ", startedAtEpochMs=" + this.startedAtEpochMs + ", endedAtEpochMs=" + this.endedAtEpochMs + ", tracksJson=" + this.tracksJson + ", needleMs=" + this.needleMs + ')';
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Running hash: each field's hash is added and the sum multiplied by 31. Null nullable
        // fields add 0. needleMs's hash is added last without a multiply, so field order matters
        // and must follow equals' field set.
        int result = Long.hashCode(this.id) * 31;
        Long discogsId = this.discogsId;
        int hash = HashBuilder.mixString(HashBuilder.mixString((result + (discogsId == null ? 0 : discogsId.hashCode())) * 31, 31, this.album), 31, this.artist);
        String side = this.side;
        int hash1 = (hash + (side == null ? 0 : side.hashCode())) * 31;
        String coverUrl = this.coverUrl;
        int hash2 = (hash1 + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        int hash3 = HashBuilder.mixLong(this.startedAtEpochMs, hash2, 31);
        Long endedAtEpochMs = this.endedAtEpochMs;
        int hash4 = HashBuilder.mixString((hash3 + (endedAtEpochMs != null ? endedAtEpochMs.hashCode() : 0)) * 31, 31, this.tracksJson);
        return Long.hashCode(this.needleMs) + hash4;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaySessionEntity)) {
            return false;
        }
        PlaySessionEntity playSessionEntity = (PlaySessionEntity) obj;
        // The long fields compare by value. Nullable and text fields go through Intrinsics.areEqual.
        return this.id == playSessionEntity.id && Intrinsics.areEqual(this.discogsId, playSessionEntity.discogsId) && Intrinsics.areEqual(this.album, playSessionEntity.album) && Intrinsics.areEqual(this.artist, playSessionEntity.artist) && Intrinsics.areEqual(this.side, playSessionEntity.side) && Intrinsics.areEqual(this.coverUrl, playSessionEntity.coverUrl) && this.startedAtEpochMs == playSessionEntity.startedAtEpochMs && Intrinsics.areEqual(this.endedAtEpochMs, playSessionEntity.endedAtEpochMs) && Intrinsics.areEqual(this.tracksJson, playSessionEntity.tracksJson) && this.needleMs == playSessionEntity.needleMs;
    }
}
