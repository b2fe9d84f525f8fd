package u;

/** Stand-in for Compose foundation's LazyItemScopeImpl under its obfuscated name: a and b are its max width and height states. */
public final class d_2 {
    public J.g0_2 a;
    public J.g0_2 b;
}
