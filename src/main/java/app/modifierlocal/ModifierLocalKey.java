/*
 * Identifies a modifier-local value and holds the function that findLocal calls for the default
 * when no ancestor provides the key.
 */
package app.modifierlocal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModifierLocalKey {
   public final Lambda key;

   public ModifierLocalKey(Function0 createDefaultValue) {
      this.key = (Lambda)createDefaultValue;
   }
}
