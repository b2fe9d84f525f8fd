/*
 * A local map that answers for exactly one key, whichever key its provider currently reports,
 * matched by identity. get fails the check for any other key. The provider field must be set
 * before either method is called.
 */
package app.modifierlocal;

import common.Checks;
import common.LocalMapBase;

public final class SingleKeyProvider extends LocalMapBase {
   public LocalProvider provider;

   public SingleKeyProvider(int tag) {
      super(tag);
   }

   @Override
   public final boolean contains(ModifierLocalKey key) {
      return key == this.provider.getKey();
   }

   @Override
   public final Object get(ModifierLocalKey key) {
      if(key == this.provider.getKey()) {
         return this.provider.getValue();
      } else {
         Checks.failCheck("Check failed.");
         throw null;
      }
   }
}
