package app.outlined;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import kotlin.jvm.functions.Function2;

/** Stand-in for the R8 outline of compiled Compose code under the invented name: updateCompositeKeyHash. */
public final class ComposeOutlines {
    @SuppressWarnings("rawtypes")
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        Updater.reconcileHash(hash, composer, value, setter);
    }
}
