package G;

/** Stand-in for material3's ColorScheme under its obfuscated name: the same class. */
public class l_2 extends androidx.compose.material3.ColorScheme {
    public l_2(long[] colors) {
        super(colors);
    }
}
