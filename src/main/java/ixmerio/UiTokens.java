/*
 * Gives the settings and checklist screens names for their theme values. The fields are copied
 * from ThemeDefaults and AlbumFonts once, when UiTokens is first used, while the methods read
 * ThemeDefaults on every call.
 */
package ixmerio;

import androidx.compose.runtime.Composer;

import B0.L_2;

import G.G0_2;

import G0.r_2;

/**
 * The settings and checklist screens' tokens, named for their use, taken from the app theme
 * ({@link ThemeDefaults}): text colours, the accent, fills for cards and selected rows, the
 * "positive" colour of a granted row, the eyebrow and display type, the card shape and the text
 * field colours.
 */
public final class UiTokens {
    /** Main text (paper). */
    public static final long primaryText = ThemeDefaults.paper;
    /** Help and hint lines. */
    public static final long mutedText = ThemeDefaults.paperMute;
    /** Highlights: the selected trigger mode, "Not granted", a selected device's border. */
    public static final long accent = ThemeDefaults.accent;
    /** "Granted" / "Running". */
    public static final long positive = ThemeDefaults.positive;
    /** Background of cards (the checklist, device rows). */
    public static final long cardFill = ThemeDefaults.inkRaised;
    /** Background of a selected row. */
    public static final long selectedFill = ThemeDefaults.accentDeep;
    /** The display family of the big screen titles. */
    public static final r_2 displayFamily = AlbumFonts.display;
    /** Corners of cards and device rows (4 dp, as the theme's shapes). */
    public static final y.d_2 cardShape = new y.d_2(4);

    private UiTokens() {
    }

    /** Notes and secondary lines. */
    public static long secondaryText() {
        // Read on each call rather than kept in a field like the other text colours.
        return ThemeDefaults.getPaperDim();
    }

    /** The small spaced upper-case line above a screen title ("ON THIS TABLET"). */
    public static L_2 eyebrowStyle() {
        // Returns ThemeDefaults' body style as is; no upper-casing or spacing is applied here.
        return ThemeDefaults.getBodyStyle();
    }

    /** The outlined text fields' colours. */
    public static G0_2 textFieldColors(Composer composer) {
        // Hands the caller's Composer to ThemeDefaults.fieldColors, so the colours come from the
        // composition it is called in.
        return ThemeDefaults.fieldColors(composer);
    }
}
