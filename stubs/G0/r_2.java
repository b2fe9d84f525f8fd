package G0;

import java.util.List;

/** Stand-in for Compose ui-text's FontFamily under its obfuscated name: the same class. */
public class r_2 extends androidx.compose.ui.text.font.FontFamily {
    public r_2(String name, List<?> fonts) {
        super(name, fonts);
    }
}
