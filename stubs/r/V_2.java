package r;

/** Stand-in for Compose foundation's Orientation under its obfuscated name. */
public enum V_2 {
    Vertical,
    Horizontal
}
