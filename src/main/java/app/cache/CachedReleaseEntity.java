/*
 * Immutable value holder that pairs a cache key with a JSON payload and the epoch-millisecond time
 * it was fetched. It gives field-by-field equality, hashing and a readable string form.
 */
package app.cache;

import app.common.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class CachedReleaseEntity {
    public final String cacheKey;
    public final String payloadJson;
    public final long fetchedAtEpochMs;

    public CachedReleaseEntity(String cacheKey, String payloadJson, long fetchedAtEpochMs) {
        this.cacheKey = cacheKey;
        this.payloadJson = payloadJson;
        this.fetchedAtEpochMs = fetchedAtEpochMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedReleaseEntity)) {
            return false;
        }
        CachedReleaseEntity cachedReleaseEntity = (CachedReleaseEntity) obj;
        // Intrinsics.areEqual counts two nulls as equal, so the strings compare null-safely, while
        // the timestamp must match exactly.
        return Intrinsics.areEqual(this.cacheKey, cachedReleaseEntity.cacheKey) && Intrinsics.areEqual(this.payloadJson, cachedReleaseEntity.payloadJson) && this.fetchedAtEpochMs == cachedReleaseEntity.fetchedAtEpochMs;
    }

    @Override
    public final int hashCode() {
        // cacheKey is dereferenced directly, so hashCode needs a non-null cacheKey. payloadJson
        // goes to HashBuilder.mixString with the running hash and the multiplier 31.
        return Long.hashCode(this.fetchedAtEpochMs) + HashBuilder.mixString(this.cacheKey.hashCode() * 31, 31, this.payloadJson);
    }

    @Override
    public final String toString() {
        return "CachedReleaseEntity(cacheKey=" + this.cacheKey + ", payloadJson=" + this.payloadJson + ", fetchedAtEpochMs=" + this.fetchedAtEpochMs + ")";
    }
}
