/*
 * Immutable record that links a match key to a release key, with the epoch-millisecond time of its
 * last update, compared and hashed over all three fields.
 */
package app.cache;

import app.common.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MatchCacheEntity {
    public final String matchKey;
    public final String releaseKey;
    public final long updatedAtEpochMs;

    public MatchCacheEntity(String matchKey, String releaseKey, long updatedAtEpochMs) {
        this.matchKey = matchKey;
        this.releaseKey = releaseKey;
        this.updatedAtEpochMs = updatedAtEpochMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchCacheEntity)) {
            return false;
        }
        MatchCacheEntity matchCacheEntity = (MatchCacheEntity) obj;
        // Both keys compare null-safely through Intrinsics.areEqual, and updatedAtEpochMs must
        // match too, so the same link stored at different times is unequal.
        return Intrinsics.areEqual(this.matchKey, matchCacheEntity.matchKey) && Intrinsics.areEqual(this.releaseKey, matchCacheEntity.releaseKey) && this.updatedAtEpochMs == matchCacheEntity.updatedAtEpochMs;
    }

    @Override
    public final int hashCode() {
        // matchKey is dereferenced and must be non-null here, while releaseKey is handed to
        // HashBuilder.mixString.
        return Long.hashCode(this.updatedAtEpochMs) + HashBuilder.mixString(this.matchKey.hashCode() * 31, 31, this.releaseKey);
    }

    @Override
    public final String toString() {
        return "MatchCacheEntity(matchKey=" + this.matchKey + ", releaseKey=" + this.releaseKey + ", updatedAtEpochMs=" + this.updatedAtEpochMs + ")";
    }
}
