package app.cache;

/**
 * One credit of a cached release or track: a name and role pair with value equality. role may be
 * omitted when decoding.
 */
public final class CreditPayload {
   public final String name;
   public final String role;

   /**
    * Decoding constructor. Bit 1 (name) is required; if it is missing, k3.M_2.d throws. A missing
    * role becomes "".
    */
   public CreditPayload(int seen, String name, String role) {
      if (1 != (seen & 1)) {
         k3.M_2.d(seen, 1, CreditPayloadSerializer.INSTANCE.d());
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

   public CreditPayload(String name, String role) {
      M2.k_2.e(name, "name");
      M2.k_2.e(role, "role");
      this.name = name;
      this.role = role;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof CreditPayload)) {
         return false;
      } else {
         CreditPayload other = (CreditPayload)o;
         return M2.k_2.a(this.name, other.name) && M2.k_2.a(this.role, other.role);
      }
   }

   @Override
   public final int hashCode() {
      return this.role.hashCode() + this.name.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "CreditPayload(name=" + this.name + ", role=" + this.role + ")";
   }
}
