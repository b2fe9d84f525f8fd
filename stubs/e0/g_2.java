package e0;

/** Stand-in for Compose ui-graphics' Fill (DrawStyle) under its obfuscated name: a is Fill. */
public final class g_2 {
    public static final g_2 a = new g_2();

    @Override
    public String toString() {
        return "Fill";
    }
}
