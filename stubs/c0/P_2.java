package c0;

/** Stand-in for Compose ui-graphics' SolidColor under its obfuscated name: the same class. */
public class P_2 extends androidx.compose.ui.graphics.SolidColor {
    public P_2(long value) {
        super(value);
    }
}
