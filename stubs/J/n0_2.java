package J;

/**
 * Stand-in for Compose runtime's PersistentCompositionLocalMap under its obfuscated name: the same
 * map object as androidx.compose.runtime.CompositionLocalMap.
 */
public interface n0_2 extends androidx.compose.runtime.CompositionLocalMap {
}
