/*
 * Holds one release from the collection: id, artist and album, cover, tracklist, optional master
 * id, back cover, credits with a cached flag, and a back-cover check time. equals and hashCode
 * cover every field.
 */
package app.display;

import java.util.List;
import java.util.Objects;

/** A release in the collection. */
public final class CollectedRelease {
    public final long discogsId;
    public final String artist;
    public final String album;
    public final String coverUrl;
    public final List tracks;
    /** Discogs master id, if known. */
    public final Long masterId;
    public final String backCoverUrl;
    /**
     * Declared as Object although the constructor only accepts a List, so readers must cast it;
     * equals and hashCode call methods on it directly, so it must be non-null.
     */
    public final Object credits;
    public final boolean creditsCached;
    /** When the back cover was last checked. */
    public final Long backCoverCheckedAtEpochMs;

    /**
     * Stores each argument by reference without checks, so the tracks and credits lists stay
     * shared with the caller.
     */
    public CollectedRelease(long discogsId, String artist, String album, String coverUrl, List tracks, Long masterId, String backCoverUrl, List credits, boolean creditsCached, Long backCoverCheckedAtEpochMs) {
        this.discogsId = discogsId;
        this.artist = artist;
        this.album = album;
        this.coverUrl = coverUrl;
        this.tracks = tracks;
        this.masterId = masterId;
        this.backCoverUrl = backCoverUrl;
        this.credits = credits;
        this.creditsCached = creditsCached;
        this.backCoverCheckedAtEpochMs = backCoverCheckedAtEpochMs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CollectedRelease c)) return false;
        // tracks and credits are compared with their own equals, so both must be non-null; the
        // other references go through Objects.equals and tolerate null.
        return discogsId == c.discogsId
                && Objects.equals(artist, c.artist)
                && Objects.equals(album, c.album)
                && Objects.equals(coverUrl, c.coverUrl)
                && tracks.equals(c.tracks)
                && Objects.equals(masterId, c.masterId)
                && Objects.equals(backCoverUrl, c.backCoverUrl)
                && credits.equals(c.credits)
                && creditsCached == c.creditsCached
                && Objects.equals(backCoverCheckedAtEpochMs, c.backCoverCheckedAtEpochMs);
    }

    @Override
    public int hashCode() {
        // equals tolerates a null artist or album, but they are hashed without null checks here,
        // so hashing needs both non-null.
        int result = Long.hashCode(discogsId);
        result = 31 * result + artist.hashCode();
        result = 31 * result + album.hashCode();
        result = 31 * result + (coverUrl == null ? 0 : coverUrl.hashCode());
        result = 31 * result + tracks.hashCode();
        result = 31 * result + (masterId == null ? 0 : masterId.hashCode());
        result = 31 * result + (backCoverUrl == null ? 0 : backCoverUrl.hashCode());
        result = 31 * result + credits.hashCode();
        result = 31 * result + Boolean.hashCode(creditsCached);
        result = 31 * result + (backCoverCheckedAtEpochMs == null ? 0 : backCoverCheckedAtEpochMs.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "CollectedRelease(discogsId=" + discogsId + ", artist=" + artist + ", album=" + album + ", coverUrl=" + coverUrl + ", tracks=" + tracks + ", masterId=" + masterId + ", backCoverUrl=" + backCoverUrl + ", credits=" + credits + ", creditsCached=" + creditsCached + ", backCoverCheckedAtEpochMs=" + backCoverCheckedAtEpochMs + ")";
    }
}
