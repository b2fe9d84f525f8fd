package q0;

/** Plain stand-in for Compose ui's MeasurePolicy under its obfuscated name (no members are used). */
public interface H_2 {
}
