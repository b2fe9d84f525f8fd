package androidx.compose.ui.text.font;

import java.util.List;

/** Stand-in for Compose ui-text's FontFamily: its fonts or its generic name; nothing is loaded. */
public class FontFamily {
    public final String name;
    public final List<?> fonts;

    public FontFamily(String name, List<?> fonts) {
        this.name = name;
        this.fonts = fonts;
    }

    @Override
    public String toString() {
        return "FontFamily(" + name + ")";
    }
}
