package u;

/** Stand-in for Compose foundation's LazyItemScopeImpl under its obfuscated name: a and b are its max width and height states. */
public final class d_2 {
    public androidx.compose.runtime.MutableIntState a;
    public androidx.compose.runtime.MutableIntState b;
}
