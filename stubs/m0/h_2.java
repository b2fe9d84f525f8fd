package m0;

/** Stand-in for Compose foundation's LazyLayoutBeyondBoundsInfo under its obfuscated name. */
public final class h_2 {
}
