/*
 * Immutable record of one played track, holding title, artist, album, side, position, cover URL,
 * play time in epoch milliseconds, an optional Discogs id and a row id. The only constructor fixes
 * the row id at 0, and equals, hashCode and toString all include it, so two records built here are
 * told apart only by their other fields.
 */
package app.cache;

import app.common.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class PlayHistoryEntity {
    /**
     * This is 0 for every instance made by this class's constructor, and toString prints it as
     * id=.
     */
    public final long rowId;
    public final String title;
    public final String artist;
    public final String album;
    public final String side;
    public final String position;
    public final String coverUrl;
    public final long playedAtEpochMs;
    /**
     * It is boxed so that a play can carry no Discogs id; null then equals null in equals and adds
     * 0 to hashCode.
     */
    public final Long discogsId;

    public PlayHistoryEntity(String title, String artist, String album, String side, String position, String coverUrl, long playedAtEpochMs, Long discogsId) {
        this.rowId = 0L;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.side = side;
        this.position = position;
        this.coverUrl = coverUrl;
        this.playedAtEpochMs = playedAtEpochMs;
        this.discogsId = discogsId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayHistoryEntity)) {
            return false;
        }
        PlayHistoryEntity playHistoryEntity = (PlayHistoryEntity) obj;
        return this.rowId == playHistoryEntity.rowId && Intrinsics.areEqual(this.title, playHistoryEntity.title) && Intrinsics.areEqual(this.artist, playHistoryEntity.artist) && Intrinsics.areEqual(this.album, playHistoryEntity.album) && Intrinsics.areEqual(this.side, playHistoryEntity.side) && Intrinsics.areEqual(this.position, playHistoryEntity.position) && Intrinsics.areEqual(this.coverUrl, playHistoryEntity.coverUrl) && this.playedAtEpochMs == playHistoryEntity.playedAtEpochMs && Intrinsics.areEqual(this.discogsId, playHistoryEntity.discogsId);
    }

    @Override
    public final int hashCode() {
        // title and artist go through HashBuilder.mixString in turn, starting from the row id's
        // hash times 31.
        int hash = HashBuilder.mixString(HashBuilder.mixString(Long.hashCode(this.rowId) * 31, 31, this.title), 31, this.artist);
        String album = this.album;
        // album, side, position and coverUrl may each be null, and a null adds 0 before the
        // multiply by 31.
        int hash2 = (hash + (album == null ? 0 : album.hashCode())) * 31;
        String side = this.side;
        int hash3 = (hash2 + (side == null ? 0 : side.hashCode())) * 31;
        String position = this.position;
        int hash4 = (hash3 + (position == null ? 0 : position.hashCode())) * 31;
        String coverUrl = this.coverUrl;
        // playedAtEpochMs is folded in by HashBuilder.mixLong, and discogsId is added last without
        // a further multiply.
        int mixed = HashBuilder.mixLong(this.playedAtEpochMs, (hash4 + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31, 31);
        Long discogsId = this.discogsId;
        return mixed + (discogsId != null ? discogsId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlayHistoryEntity(id=" + this.rowId + ", title=" + this.title + ", artist=" + this.artist + ", album=" + this.album + ", side=" + this.side + ", position=" + this.position + ", coverUrl=" + this.coverUrl + ", playedAtEpochMs=" + this.playedAtEpochMs + ", discogsId=" + this.discogsId + ")";
    }
}
