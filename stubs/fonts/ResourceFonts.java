package fonts;

import font.FontEntry;

/** Stand-in for Compose ui-text's Font(resId, weight, style) (FontKt) under the invented name: font. */
public final class ResourceFonts {
    public static FontEntry font(int resId, Object weight, int style, int mask) {
        // The mask is ignored, so weight and style stay as passed where Compose would default
        // them.
        return new FontEntry(resId, weight, style);
    }
}
