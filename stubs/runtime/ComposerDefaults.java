package runtime;

/** Stand-in for Compose runtime's Composer.Empty under the invented name runtime.ComposerDefaults: EMPTY. */
public final class ComposerDefaults {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Empty;
}
