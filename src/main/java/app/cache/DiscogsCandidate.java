/*
 * Carries one Discogs search result for DiscogsReleaseParser.scoreCandidate to rank: an id, a
 * title, the artist and album parts, an optional cover URL and a formats list. Equality compares
 * all six fields in declaration order. The hash folds them with multiplier 31 and counts a null
 * cover as 0.
 */
package app.cache;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DiscogsCandidate {
   public final long id;
   public final String title;
   public final String artistPart;
   public final String albumPart;
   public final String cover;
   /**
    * Declared as Object but always filled from the constructor's List. scoreCandidate casts it to
    * a collection and each entry to String, so every entry must be a string.
    */
   public final Object formats;

   /**
    * Only artistPart and albumPart are null-checked. cover may be null, and title and formats are
    * stored as given without checks.
    */
   public DiscogsCandidate(long id, String title, String artistPart, String albumPart, String cover, List formats) {
      Intrinsics.checkNotNullParameter(artistPart, "artistPart");
      Intrinsics.checkNotNullParameter(albumPart, "albumPart");
      this.id = id;
      this.title = title;
      this.artistPart = artistPart;
      this.albumPart = albumPart;
      this.cover = cover;
      this.formats = formats;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof DiscogsCandidate)) {
         return false;
      } else {
         DiscogsCandidate other = (DiscogsCandidate)o;
         if (this.id != other.id) {
            return false;
         } else if (!this.title.equals(other.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.artistPart, other.artistPart)) {
            return false;
         } else if (!Intrinsics.areEqual(this.albumPart, other.albumPart)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cover, other.cover)) {
            return false;
         } else if (!this.formats.equals(other.formats)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = C.j_2.d(C.j_2.d(C.j_2.d(Long.hashCode(this.id) * 31, 31, this.title), 31, this.artistPart), 31, this.albumPart);
      String cover = this.cover;
      // A null cover contributes 0 before the multiply by 31. formats is then added last, with no
      // further multiply.
      int withCover = (hash + (cover == null ? 0 : cover.hashCode())) * 31;
      return this.formats.hashCode() + withCover;
   }

   @Override
   public final String toString() {
      return "DiscogsCandidate(id=" + this.id + ", title=" + this.title + ", artistPart=" + this.artistPart + ", albumPart=" + this.albumPart + ", cover=" + this.cover + ", formats=" + this.formats + ")";
   }
}
