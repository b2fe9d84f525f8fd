package G0;

/** Plain stand-in for Compose ui-text's ResourceFont under its obfuscated name (no members are used). */
public class F_2 {
}
