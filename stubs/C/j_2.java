package C;

/** Obfuscated name for the hash outlines; hands on to hashing.HashBuilder. */
public final class j_2 extends hashing.HashBuilder {
    /** The string outline prefix + value + suffix. */
    public static String g(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** The R8 outline of compiled Compose code: remember the composite key hash and apply the node setter. */
    @SuppressWarnings("rawtypes")
    public static void s(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        androidx.compose.runtime.Updater.reconcileHash(hash, composer, value, setter);
    }

    /** The string outline prefix + middle + suffix. */
    public static String j(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }
}
