package M0;

/** Stand-in for Compose ui-text's TextAlign under its obfuscated name: the same class. */
public class i_2 extends androidx.compose.ui.text.style.TextAlign {
    public i_2(int value) {
        super(value);
    }
}
