/*
 * Immutable result holding a list of release tracks and two counts, filled and stillMissing, with
 * value equality over all three.
 */
package app.display;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import motion.IntHashing;

public final class DurationFillResult {
    public final int filled;
    public final List<ReleaseTrack> tracks;
    public final int stillMissing;

    /**
     * Arguments come in the order filled, stillMissing, tracks, unlike the field and toString
     * order, so positional calls must follow this signature.
     */
    public DurationFillResult(int filled, int stillMissing, List<ReleaseTrack> tracks) {
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        this.tracks = tracks;
        this.filled = filled;
        this.stillMissing = stillMissing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DurationFillResult)) {
            return false;
        }
        DurationFillResult other = (DurationFillResult) obj;
        if (!Intrinsics.areEqual(this.tracks, other.tracks) || this.filled != other.filled || this.stillMissing != other.stillMissing) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares: the list hash times 31 is folded with
        // filled by IntHashing.hashInt, then the stillMissing hash is added.
        return Integer.hashCode(this.stillMissing) + IntHashing.hashInt(this.filled, this.tracks.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "DurationFillResult(tracks=" + this.tracks + ", filled=" + this.filled + ", stillMissing=" + this.stillMissing + ")";
    }
}
