package app.serial;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for R8 outlines of compiled Compose code under the invented name app.serial.HashBuilder:
 * reconcileHash remembers the composite key hash and applies the node setter; concat is a string
 * concatenation.
 */
public final class HashBuilder {
    private HashBuilder() {
    }

    @SuppressWarnings("rawtypes")
    public static void reconcileHash(int hash, Composer composer, int value, Function2 setter) {
        Updater.reconcileHash(hash, composer, value, setter);
    }

    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
