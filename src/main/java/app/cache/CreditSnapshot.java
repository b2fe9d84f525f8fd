/*
 * Holds one credit's name and role as an immutable value with field-wise equality, and exposes a
 * serializer for it. Decoding goes through the bitmask constructor, which requires the name and
 * lets the role default. Code that builds a credit directly uses the two-argument constructor,
 * which rejects nulls.
 */
package app.cache;

import kotlin.jvm.internal.Intrinsics;

public final class CreditSnapshot {
   public static final CreditSnapshotCompanion Companion = new CreditSnapshotCompanion();

   /** What Kotlin callers reach as CreditSnapshot.serializer(). */
   public static kotlinx.serialization.KSerializer<CreditSnapshot> serializer() {
      // The companion's result is cast to the typed KSerializer, so Java callers get
      // CreditSnapshot as the type argument.
      return (kotlinx.serialization.KSerializer) Companion.serializer();
   }

   public final String name;
   public final String role;

   /**
    * seen has one bit per decoded field: value 1 for name and value 2 for role. Name is required,
    * so seen = 2 fails before any field is set. Role is optional: seen = 1 stores "" and seen = 3
    * keeps the given role.
    */
   public CreditSnapshot(int seen, String name, String role) {
      if (1 != (seen & 1)) {
         k3.M_2.d(seen, 1, CreditSnapshotSerializer.INSTANCE.d());
         throw null;
      } else {
         this.name = name;
         if ((seen & 2) == 0) {
            this.role = "";
         } else {
            this.role = role;
         }
      }
   }

   public CreditSnapshot(String name, String role) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(role, "role");
      this.name = name;
      this.role = role;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof CreditSnapshot)) {
         return false;
      } else {
         CreditSnapshot other = (CreditSnapshot)o;
         if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.role, other.role)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two hashes as name × 31 + role, so snapshots equal under equals always share
      // a hash.
      return this.role.hashCode() + this.name.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "CreditSnapshot(name=" + this.name + ", role=" + this.role + ")";
   }
}
