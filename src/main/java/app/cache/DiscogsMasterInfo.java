/*
 * Immutable holder for one master lookup result. equals, hashCode and toString cover all three
 * fields, so two lookups with the same ids and equal track lists behave as the same value.
 */
package app.cache;

import app.display.ReleaseTrack;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a Discogs master lookup: its id, main release id and tracks.
 */
public final class DiscogsMasterInfo {
    public final long masterId;
    public final Long mainReleaseId;
    /**
     * The master's tracklist. equals and hashCode call it directly, so it must not be null.
     */
    public final List<ReleaseTrack> tracks;

    public DiscogsMasterInfo(long masterId, Long mainReleaseId, List<ReleaseTrack> tracks) {
        this.masterId = masterId;
        this.mainReleaseId = mainReleaseId;
        this.tracks = tracks;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscogsMasterInfo)) {
            return false;
        }
        DiscogsMasterInfo discogsMasterInfo = (DiscogsMasterInfo) obj;
        // mainReleaseId may be null, so it goes through the null-aware Intrinsics.areEqual, while
        // the primitive masterId is compared with ==.
        return this.masterId == discogsMasterInfo.masterId && Intrinsics.areEqual(this.mainReleaseId, discogsMasterInfo.mainReleaseId) && this.tracks.equals(discogsMasterInfo.tracks);
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.masterId) * 31;
        Long releaseId = this.mainReleaseId;
        // Combines masterId, mainReleaseId (0 when null) and tracks with multiplier 31. For
        // example, masterId 1 with no release and an empty list gives 1*31 = 31, then (31 + 0)*31
        // = 961, then 961 + 1 = 962.
        return this.tracks.hashCode() + ((hashCode + (releaseId == null ? 0 : releaseId.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "DiscogsMasterInfo(id=" + this.masterId + ", mainReleaseId=" + this.mainReleaseId + ", tracks=" + this.tracks + ')';
    }
}
