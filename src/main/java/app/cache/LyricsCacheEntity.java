/*
 * Immutable cached lyrics entry holding a key, optional synced and plain texts, the fetch time in
 * epoch milliseconds and a status string, compared and hashed over all five fields.
 */
package app.cache;

import app.common.HashBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class LyricsCacheEntity {
    public final String cacheKey;
    public final String synced;
    public final String plain;
    public final long fetchedAtEpochMs;
    public final String status;

    /**
     * Arguments are assigned by name, so callers must pass the timestamp first, then key, synced,
     * plain and status, unlike the field order used everywhere else.
     */
    public LyricsCacheEntity(long fetchedAtEpochMs, String cacheKey, String synced, String plain, String status) {
        this.cacheKey = cacheKey;
        this.synced = synced;
        this.plain = plain;
        this.fetchedAtEpochMs = fetchedAtEpochMs;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsCacheEntity)) {
            return false;
        }
        LyricsCacheEntity lyricsCacheEntity = (LyricsCacheEntity) obj;
        return Intrinsics.areEqual(this.cacheKey, lyricsCacheEntity.cacheKey) && Intrinsics.areEqual(this.synced, lyricsCacheEntity.synced) && Intrinsics.areEqual(this.plain, lyricsCacheEntity.plain) && this.fetchedAtEpochMs == lyricsCacheEntity.fetchedAtEpochMs && Intrinsics.areEqual(this.status, lyricsCacheEntity.status);
    }

    @Override
    public final int hashCode() {
        // cacheKey is dereferenced and must be non-null, while each nullable field adds 0 when
        // null. The running hash is multiplied by 31 before each next field is added.
        int hash = this.cacheKey.hashCode() * 31;
        String synced = this.synced;
        int hash2 = (hash + (synced == null ? 0 : synced.hashCode())) * 31;
        String plain = this.plain;
        // The timestamp is folded in through HashBuilder.mixLong with the hash so far and 31, and
        // status is then added without a further multiply.
        int mixed = HashBuilder.mixLong(this.fetchedAtEpochMs, (hash2 + (plain == null ? 0 : plain.hashCode())) * 31, 31);
        String status = this.status;
        return mixed + (status != null ? status.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LyricsCacheEntity(cacheKey=");
        builder.append(this.cacheKey);
        builder.append(", synced=");
        builder.append(this.synced);
        builder.append(", plain=");
        builder.append(this.plain);
        builder.append(", fetchedAtEpochMs=");
        builder.append(this.fetchedAtEpochMs);
        builder.append(", status=");
        // HashBuilder.appendClosing receives the builder, status and the closing parenthesis, and
        // its result is the returned string.
        return HashBuilder.appendClosing(builder, this.status, ")");
    }
}
