package z;

/** Stand-in for Compose foundation's KeyboardOptions under its obfuscated name: (keyboardType, mask). */
public class P_2 extends androidx.compose.foundation.text.KeyboardOptions {
    public P_2(int keyboardType, int mask) {
        super(keyboardType, mask);
    }
}
