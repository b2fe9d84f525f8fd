package androidx.compose.runtime;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Compose runtime's Updater: set applies a setter to the current node when the node is
 * new or the value differs from the one remembered for it.
 */
public final class Updater {
    private Updater() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void set(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** set, with the arguments in the order of the code's outlines: (composer, block, value). */
    @SuppressWarnings("rawtypes")
    public static void set(Composer composer, Function2 block, Object value) {
        set(composer, value, block);
    }

    /** The key hash outline: remember the hash and apply the setter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void reconcileHash(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(value);
        composer.apply(value, block);
    }
}
