package androidx.compose.foundation.text;

/** Stand-in for Compose foundation's KeyboardOptions: the keyboard type (5 Uri, 7 Password, 9 Decimal, ...). z.P_2 is this class. */
public class KeyboardOptions {
    public final int keyboardType;

    public KeyboardOptions(int keyboardType, int mask) {
        // Keeps only the type, where Compose also holds capitalization, autocorrect and IME
        // action.
        this.keyboardType = keyboardType;
    }
}
