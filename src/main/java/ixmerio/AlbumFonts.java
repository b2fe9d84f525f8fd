/*
 * Keeps one shared reference to ThemeDefaults.displayFont, read by UiTokens.displayFamily and the
 * album screens.
 */
package ixmerio;

import font.FontFamily;

/** The album screens' display family: the big titles (album title, screen titles). */
public final class AlbumFonts {
    /** The theme's display family, the one of its large display styles. */
    public static final FontFamily display = ThemeDefaults.displayFont;

    private AlbumFonts() {
    }
}
