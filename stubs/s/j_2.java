package s;

/** Plain stand-in for Compose foundation's MutableInteractionSource under its obfuscated name (no interactions are recorded). */
public class j_2 {
}
