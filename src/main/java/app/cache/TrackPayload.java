/*
 * Immutable serializable record of one track. It holds the position and title, an optional
 * duration in seconds, an optional side and an index on that side, an optional artist, a
 * countsForTiming flag, an optional durationSource string, and the credits. TrackPayloadSerializer
 * writes the fields and, on decode, calls the bitmask constructor, which enforces the required
 * fields and fills defaults for the rest. The plain constructor serves code that builds payloads
 * directly. childSerializers supplies slot 8 both to the serializer's child list and to its
 * encoding and decoding of credits.
 */
package app.cache;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TrackPayload {
   public static final TrackPayloadCompanion Companion = new TrackPayloadCompanion();
   /**
    * Only index 8 needs its own serializer: a list of CreditSnapshotSerializer elements. The other
    * slots stay null because TrackPayloadSerializer.c() supplies them itself.
    */
   public static final g3.a_2[] childSerializers = new g3.a_2[]{
      null, null, null, null, null, null, null, null, new k3.c_2(CreditSnapshotSerializer.INSTANCE)
   };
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
    * seen has one bit per decoded element: 1 position, 2 title, 4 durationSeconds, 8 side, 16
    * indexOnSide, 32 artist, 64 countsForTiming, 128 durationSource and 256 credits. The required
    * mask is 19 = 1 + 2 + 16. For example, seen = 19 keeps every optional field at its default,
    * while seen = 3 gives 3 & 19 = 3 ≠ 19 and fails.
    */
   public TrackPayload(int seen, String position, String title, Integer durationSeconds, String side, int indexOnSide, String artist, boolean countsForTiming, String durationSource, List credits) {
      if (19 != (seen & 19)) {
         k3.M_2.d(seen, 19, TrackPayloadSerializer.INSTANCE.d());
         throw null;
      } else {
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

         this.indexOnSide = indexOnSide;
         if ((seen & 32) == 0) {
            this.artist = null;
         } else {
            this.artist = artist;
         }

         if ((seen & 64) == 0) {
            // Defaults to true. The serializer skips element 6 when the flag is true, so an
            // omitted flag decodes back to the same value.
            this.countsForTiming = true;
         } else {
            this.countsForTiming = countsForTiming;
         }

         if ((seen & 128) == 0) {
            this.durationSource = null;
         } else {
            this.durationSource = durationSource;
         }

         if ((seen & 256) == 0) {
            // This is the same value the serializer compares credits against when deciding to omit
            // them, so omitted credits decode back unchanged.
            this.credits = z2.t_2.d;
         } else {
            this.credits = credits;
         }
      }
   }

   /**
    * Only position and title are null-checked. The credits list is stored as given, and every
    * other field may be null where its type allows.
    */
   public TrackPayload(String position, String title, Integer durationSeconds, String side, int indexOnSide, String artist, boolean countsForTiming, String durationSource, ArrayList credits) {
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
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof TrackPayload)) {
         return false;
      } else {
         TrackPayload other = (TrackPayload)o;
         String otherPosition = other.position;
         if (!Intrinsics.areEqual(this.position, otherPosition)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.durationSeconds, other.durationSeconds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.side, other.side)) {
            return false;
         } else if (this.indexOnSide != other.indexOnSide) {
            return false;
         } else if (!Intrinsics.areEqual(this.artist, other.artist)) {
            return false;
         } else if (this.countsForTiming != other.countsForTiming) {
            return false;
         } else if (!Intrinsics.areEqual(this.durationSource, other.durationSource)) {
            return false;
         } else if (!Intrinsics.areEqual(this.credits, other.credits)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = C.j_2.d(this.position.hashCode() * 31, 31, this.title);
      Integer durationSeconds = this.durationSeconds;
      // Null optional fields add 0 before each multiply by 31. Fields are folded in declaration
      // order, with credits added last.
      int withDuration = (hash + (durationSeconds == null ? 0 : durationSeconds.hashCode())) * 31;
      String side = this.side;
      int withSide = (withDuration + (side == null ? 0 : side.hashCode())) * 31;
      int withIndex = o.j_2.a(this.indexOnSide, withSide, 31);
      String artist = this.artist;
      int withTiming = C.j_2.e((withIndex + (artist == null ? 0 : artist.hashCode())) * 31, 31, this.countsForTiming);
      String durationSource = this.durationSource;
      int withSource = (withTiming + (durationSource != null ? durationSource.hashCode() : 0)) * 31;
      return this.credits.hashCode() + withSource;
   }

   @Override
   public final String toString() {
      return "TrackPayload(position=" + this.position + ", title=" + this.title + ", durationSeconds=" + this.durationSeconds + ", side=" + this.side + ", indexOnSide=" + this.indexOnSide + ", artist=" + this.artist + ", countsForTiming=" + this.countsForTiming + ", durationSource=" + this.durationSource + ", credits=" + this.credits + ")";
   }
}
