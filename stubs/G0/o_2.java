package G0;

/** Stand-in for Compose ui-text's FontFamily.Companion under its obfuscated name: f is Monospace. */
public final class o_2 {
    public static final B_2 f = new B_2("monospace");
}
