/*
 * Immutable record of one track. It is built either directly with all nine values or by
 * TrackSnapshotSerializer's decoder, which passes a bit mask of the fields it read so that absent
 * optional fields get defaults. The static serializers array and TrackSnapshotSerializer.c()
 * supply the per-field serializers, indexed by the same field order 0 to 8 as the serializer's
 * descriptor. equals and hashCode cover all nine fields.
 */
package app.cache;

import hashing.HashBuilder;
import motion.IntHashing;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One track of a cached tracklist.
 */
public final class TrackSnapshot {

    public final String position;

    public final String title;

    public final Integer durationSeconds;

    public final String side;

    public final int indexOnSide;

    public final String artist;

    public final boolean countsForTiming;

    public final String durationSource;

    public final List credits;
    /**
     * Only index 8, credits, needs a list serializer built around CreditSnapshotSerializer. The other
     * slots stay null because TrackSnapshotSerializer uses fixed serializers for them.
     */
    public static final g3.a_2[] serializers = {null, null, null, null, null, null, null, null, new k3.c_2(CreditSnapshotSerializer.INSTANCE)};

    public static final TrackSnapshotCompanion Companion = new TrackSnapshotCompanion();

    /** What Kotlin callers reach as TrackSnapshot.serializer(). */
    public static kotlinx.serialization.KSerializer<TrackSnapshot> serializer() {
        return (kotlinx.serialization.KSerializer) Companion.serializer();
    }

    /**
     * Decoding constructor: bit 1<<i of seen is set when element i was read, in descriptor order
     * (position 1, title 2, durationSeconds 4, side 8, indexOnSide 16, artist 32, countsForTiming
     * 64, durationSource 128, credits 256). A field whose bit is clear gets the default below and
     * the passed argument is ignored.
     */
    public TrackSnapshot(int seen, String position, String title, Integer durationSeconds, String side, int indexOnSide, String artist, boolean countsForTiming, String durationSource, List credits) {
        // Bits 1 and 2, position and title, are required. If either is missing, k3.M_2.d is called
        // with the mask, the required mask 3 and the descriptor, and construction does not
        // complete. For example, seen 5 (position and durationSeconds only) gives 5 & 3 = 1, which
        // fails this test.
        if (3 != (seen & 3)) {
            k3.M_2.d(seen, 3, TrackSnapshotSerializer.INSTANCE.d());
            throw null;
        }
        this.position = position;
        this.title = title;
        if ((seen & 4) == 0) {
            this.durationSeconds = null;
        } else {
            this.durationSeconds = durationSeconds;
        }
        if ((seen & 8) == 0) {
            this.side = null;
        } else {
            this.side = side;
        }
        if ((seen & 16) == 0) {
            this.indexOnSide = 0;
        } else {
            this.indexOnSide = indexOnSide;
        }
        if ((seen & 32) == 0) {
            this.artist = null;
        } else {
            this.artist = artist;
        }
        // The default here is true, not the decoder's local false, so input without
        // countsForTiming yields true; the encoder in turn skips this field only when it is true.
        if ((seen & 64) == 0) {
            this.countsForTiming = true;
        } else {
            this.countsForTiming = countsForTiming;
        }
        if ((seen & 128) == 0) {
            this.durationSource = null;
        } else {
            this.durationSource = durationSource;
        }
        // credits defaults to z2.t_2.d, and the encoder compares against that same value to decide
        // whether to omit the field, so the two must stay in step.
        if ((seen & 256) == 0) {
            this.credits = z2.t_2.d;
        } else {
            this.credits = credits;
        }
    }

    /**
     * Direct constructor: only position and title are null-checked, and every value is stored as
     * given with no defaults applied. credits must still be non-null because hashCode calls
     * credits.hashCode() directly.
     */
    public TrackSnapshot(String position, String title, Integer durationSeconds, String side, int indexOnSide, String artist, boolean countsForTiming, String durationSource, ArrayList credits) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(title, "title");
        this.position = position;
        this.title = title;
        this.durationSeconds = durationSeconds;
        this.side = side;
        this.indexOnSide = indexOnSide;
        this.artist = artist;
        this.countsForTiming = countsForTiming;
        this.durationSource = durationSource;
        this.credits = credits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackSnapshot)) {
            return false;
        }
        TrackSnapshot trackSnapshot = (TrackSnapshot) obj;
        return Intrinsics.areEqual(this.position, trackSnapshot.position) && Intrinsics.areEqual(this.title, trackSnapshot.title) && Intrinsics.areEqual(this.durationSeconds, trackSnapshot.durationSeconds) && Intrinsics.areEqual(this.side, trackSnapshot.side) && this.indexOnSide == trackSnapshot.indexOnSide && Intrinsics.areEqual(this.artist, trackSnapshot.artist) && this.countsForTiming == trackSnapshot.countsForTiming && Intrinsics.areEqual(this.durationSource, trackSnapshot.durationSource) && Intrinsics.areEqual(this.credits, trackSnapshot.credits);
    }

    @Override
    public final int hashCode() {
        // position, title and credits are dereferenced directly; the nullable fields add 0 when
        // null. Fields are combined in the order equals compares them, passing 31 to each
        // HashBuilder or IntHashing step.
        int d = HashBuilder.d(this.position.hashCode() * 31, 31, this.title);
        Integer durationSeconds = this.durationSeconds;
        int withDuration = (d + (durationSeconds == null ? 0 : durationSeconds.hashCode())) * 31;
        String side = this.side;
        int withIndex = IntHashing.a(this.indexOnSide, (withDuration + (side == null ? 0 : side.hashCode())) * 31, 31);
        String artist = this.artist;
        int withTiming = HashBuilder.e((withIndex + (artist == null ? 0 : artist.hashCode())) * 31, 31, this.countsForTiming);
        String durationSource = this.durationSource;
        return this.credits.hashCode() + (((withTiming + (durationSource != null ? durationSource.hashCode() : 0)) * 31) | 0);
    }

    @Override
    public final String toString() {
        return "TrackSnapshot(position=" + this.position + ", title=" + this.title + ", durationSeconds=" + this.durationSeconds
                + ", side=" + this.side + ", indexOnSide=" + this.indexOnSide + ", artist=" + this.artist
                + ", countsForTiming=" + this.countsForTiming + ", durationSource=" + this.durationSource
                + ", credits=" + this.credits + ")";
    }
}
