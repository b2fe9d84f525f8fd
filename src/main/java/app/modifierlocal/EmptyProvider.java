/*
 * A local map that holds no keys. contains answers false for every key and get always throws, so
 * callers must check contains before calling get.
 */
package app.modifierlocal;

import common.LocalMapBase;

public final class EmptyProvider extends LocalMapBase {
   /**
    * Shared instance. It is the default provider a ModifierLocalReader returns when it does not
    * override provider.
    */
   public static final EmptyProvider INSTANCE = new EmptyProvider(28);

   public EmptyProvider(int tag) {
      super(tag);
   }

   @Override
   public final boolean contains(ModifierLocalKey key) {
      return false;
   }

   @Override
   public final Object get(ModifierLocalKey key) {
      throw new IllegalStateException("");
   }
}
