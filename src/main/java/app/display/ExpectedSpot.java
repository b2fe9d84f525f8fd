/*
 * Immutable value of a track key, an optional side, an offset in seconds and an optional numeric
 * id, compared field by field.
 */
package app.display;

import kotlin.jvm.internal.Intrinsics;

public final class ExpectedSpot {
    public final Long discogsId;
    public final double offsetSeconds;
    public final String side;
    public final String trackKey;

    /**
     * Only trackKey is checked for null; side and discogsId may be null.
     */
    public ExpectedSpot(String trackKey, String side, double offsetSeconds, Long discogsId) {
        Intrinsics.checkNotNullParameter(trackKey, "trackKey");
        this.trackKey = trackKey;
        this.side = side;
        this.offsetSeconds = offsetSeconds;
        this.discogsId = discogsId;
    }

    public final double getOffsetSeconds() {
        return this.offsetSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpectedSpot)) {
            return false;
        }
        ExpectedSpot other = (ExpectedSpot) obj;
        // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, which matches
        // Double.hashCode in hashCode.
        return Intrinsics.areEqual(this.trackKey, other.trackKey) && Intrinsics.areEqual(this.side, other.side) && Double.compare(this.offsetSeconds, other.offsetSeconds) == 0 && Intrinsics.areEqual(this.discogsId, other.discogsId);
    }

    @Override
    public final int hashCode() {
        int keyHash = this.trackKey.hashCode() * 31;
        String sideValue = this.side;
        // A null side or id contributes 0, keeping the 31-multiplier chain over the four fields.
        int withSide = keyHash + (sideValue == null ? 0 : sideValue.hashCode());
        int withOffset = (Double.hashCode(this.offsetSeconds) + (withSide * 31)) * 31;
        Long id = this.discogsId;
        return withOffset + (id == null ? 0 : id.hashCode());
    }

    @Override
    public final String toString() {
        return "ExpectedSpot(trackKey=" + this.trackKey + ", side=" + this.side + ", offsetSeconds=" + this.offsetSeconds + ", discogsId=" + this.discogsId + ")";
    }
}
