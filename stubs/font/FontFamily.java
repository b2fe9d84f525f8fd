package font;

import java.util.List;

/** Stand-in for Compose ui-text's FontFamily (of fonts) under the invented name font.FontFamily: the same class. */
public class FontFamily extends G0.r_2 {
    public FontFamily(List<?> fonts) {
        super("fonts", fonts);
    }
}
