/*
 * Holds the app's visual theme as static values built once when the class is initialized: colors,
 * one rounded corner shape, two font families, a typography set, a body text style and a color
 * palette. AppTheme passes palette, shapes and typography to MaterialTheme around the caller's
 * content. fieldColors derives text field colors from whatever palette the surrounding composition
 * provides, overriding many slots with the static paper, paperDim, paperMute and accent colors.
 * The palette's default field colors are cached on that palette object, so later calls skip
 * rebuilding them.
 */
package ixmerio;

import textstyle.FontStyle;

import selection.SelectionColors;
import selection.SelectionLocals;

import font.FontEntry;
import font.FontFamily;
import font.FontWeight;

import fonts.ResourceFonts;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.tablet.session.ColorPalette;
import app.tablet.session.FieldColors;
import app.tablet.session.FieldDefaults;
import app.tablet.session.Palettes;
import app.tablet.session.ShapeSet;
import app.tablet.session.Typography;

import app.ui2.AppUtils;

import app.selronix.ComposableInvoker;

import com.vinylnowplaying.R;

import kotlin.collections.ArraysKt;

import compose.ComposeCallback;

import graphics.ColorSupport;
import graphics.ColorUtils;

import shape.CornerShape;

public abstract class ThemeDefaults {
    /**
     * Field initializers and the static block run in textual order, so ink, inkRaised and inkLine
     * are set before the block runs; opaqueColor(0x100E0C) yields 0xFF100E0C.
     */
    public static final long ink = opaqueColor(0x100E0C);
    public static final long inkRaised = opaqueColor(0x1C1814);
    public static final long inkLine = opaqueColor(0x2C261F);
    /**
     * Assigned in the static block below; being final, each must be set exactly once there.
     */
    public static final long accent;
    public static final long accentDeep;
    public static final long paper;
    public static final long paperDim;
    public static final long paperMute;
    public static final long positive;
    public static final CornerShape cornerSize;
    public static final ShapeSet shapes;
    public static final FontFamily displayFont;
    public static final FontFamily textFont;
    public static final ColorPalette palette;
    public static final Typography typography;
    public static final FontStyle bodyStyle;

    static {
        opaqueColor(0x241F1A);
        accent = opaqueColor(0xE6A15C);
        // accentDeep and positive go straight through fromArgb with a full ARGB long, so their
        // alpha comes from the literal rather than from opaqueColor.
        accentDeep = ColorUtils.fromArgb(4280948744L);
        paper = opaqueColor(0xF4EBDD);
        paperDim = opaqueColor(0xD5C6B4);
        paperMute = opaqueColor(0xC2B29C);
        positive = ColorUtils.fromArgb(4287610802L);
        // One corner shape of 4 fills all five ShapeSet slots, so changing it changes every shape
        // size together.
        CornerShape size = RoundedCornerShapeKt.RoundedCornerShape(4);
        cornerSize = size;
        shapes = new ShapeSet(size, size, size, size, size);
        // The display family pairs the display and display_italic resources, both at normal
        // weight.
        FontEntry[] displayEntries = new FontEntry[2];
        displayEntries[0] = ResourceFonts.font(R.font.display, FontWeight.normal, 0, 12);
        displayEntries[1] = ResourceFonts.font(R.font.display_italic, FontWeight.normal, 1, 8);
        FontFamily display = new FontFamily(ArraysKt.asList(displayEntries));
        displayFont = display;
        FontEntry[] textEntries = new FontEntry[2];
        // The text family holds one entry at normal weight and one at medium weight, and
        // FontWeight.medium is what ButtonContent, the headings and the captions ask for.
        textEntries[0] = ResourceFonts.font(R.font.text, FontWeight.normal, 0, 12);
        textEntries[1] = ResourceFonts.font(R.font.text_medium, FontWeight.medium, 0, 12);
        FontFamily text = new FontFamily(ArraysKt.asList(textEntries));
        textFont = text;

        // These styles read paper, paperDim and the text family, so those assignments
        // must stay above this point in the block.
        FontStyle largeText = new FontStyle(paper, AppUtils.packIntToLong(18), null, text, null, 0L, 0, AppUtils.packIntToLong(26), 16646108);
        // mediumText differs from largeText only in size and its eighth argument; smallAccentText
        // also switches to paperDim.
        FontStyle mediumText = new FontStyle(paper, AppUtils.packIntToLong(16), null, text, null, 0L, 0, AppUtils.packIntToLong(22), 16646108);
        FontStyle smallAccentText = new FontStyle(paperDim, AppUtils.packIntToLong(14), null, text, null, 0L, 0, AppUtils.packIntToLong(18), 16646108);
        // Headings add FontWeight.medium and pass 0L in the eighth argument where the text styles
        // pass a packed size.
        FontStyle largeHeading = new FontStyle(paper, AppUtils.packIntToLong(18), FontWeight.medium, text, null, 0L, 0, 0L, 16777176);
        FontStyle mediumHeading = new FontStyle(paper, AppUtils.packIntToLong(16), FontWeight.medium, text, null, 0L, 0, 0L, 16777176);
        // Captions put a packed 1.2 or 1.1 in the sixth argument, the same packDoubleToLong form
        // ButtonContent uses for spacing.
        FontStyle spacedCaption = new FontStyle(paper, AppUtils.packIntToLong(14), FontWeight.medium, text, null, AppUtils.packDoubleToLong(1.2d), 0, 0L, 16777048);
        FontStyle smallCaption = new FontStyle(paper, AppUtils.packIntToLong(12), FontWeight.medium, text, null, AppUtils.packDoubleToLong(1.1d), 0, 0L, 16777048);

        // Typography takes the seven styles in the order headings, text, captions; swapping
        // arguments changes which slot each style fills.
        typography = new Typography(largeHeading, mediumHeading, largeText, mediumText, smallAccentText, spacedCaption, smallCaption, 16511);
        new FontStyle(paper, AppUtils.packIntToLong(92), null, display, null, 0L, 0, AppUtils.packIntToLong(92), 16646108);
        new FontStyle(paper, AppUtils.packIntToLong(48), null, display, null, 0L, 0, AppUtils.packIntToLong(52), 16646108);
        // Body text is drawn in accent, the same value fieldColors uses for the cursor
        // and focused indicator.
        bodyStyle = new FontStyle(accent, AppUtils.packIntToLong(14), FontWeight.medium, text, null, AppUtils.packDoubleToLong(2.4d), 0, 0L, 16777048);
        // These colors are repeated as literals, not read from the fields above. Editing a field
        // such as ink leaves the palette unchanged.
        palette = Palettes.create(opaqueColor(0xE6A15C), opaqueColor(0x2A1808), positive, ColorUtils.fromArgb(4278591772L), opaqueColor(0x100E0C), opaqueColor(0xF4EBDD), opaqueColor(0x1C1814), opaqueColor(0xF4EBDD), opaqueColor(0x2C261F), opaqueColor(0xD5C6B4), ColorUtils.fromArgb(4292901471L), ColorUtils.fromArgb(4280945671L), opaqueColor(0xC2B29C), paperMute, -214425700);
    }

    /**
     * Wraps content in MaterialTheme inside a restart group, so Compose can re-run this call on
     * its own when its inputs change.
     */
    public static final void AppTheme(ComposeCallback content, Composer composer, int changed) {
        composer.startRestartGroup(-847576285);
        // When the caller has not already settled the content bits (changed & 6 == 0), the
        // composer is asked. For example, with changed = 0 and unchanged content, dirty = 2 and
        // the skip test below passes; with changed content, dirty = 4, and since 4 & 3 = 0 the
        // theme is composed again.
        int dirty = (changed & 6) == 0 ? (composer.changed(content) ? 4 : 2) | changed : changed;
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberComposableLambda keeps one lambda instance under this key across
            // recompositions, so MaterialTheme gets a stable content argument.
            ComposeCallback themedContent = ComposableLambdaKt.rememberComposableLambda(-1733693745, true, new AppThemeContent(content, 1), composer);
            MaterialThemeKt.MaterialTheme(palette, shapes, typography, themedContent, composer, 3510, 0);
        }
        // endRestartGroup must run on both the skip and compose paths to balance
        // startRestartGroup; it can return null, hence the check.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope gets a ComposableInvoker carrying the original changed flags and content,
            // for later recomposition of this call alone.
            endRestartGroup.updateScope(new ComposableInvoker(changed, 4, content));
        }
    }

    public static final FontStyle getBodyStyle() {
        return bodyStyle;
    }

    public static final long getPaperDim() {
        return paperDim;
    }

    /**
     * Treats value as a 24-bit RGB color and ORs in a full alpha byte; for example, 0xE6A15C
     * becomes 0xFFE6A15C before fromArgb.
     */
    public static final long opaqueColor(int value) {
        return ColorUtils.fromArgb(0xff000000L | value);
    }

    /**
     * Starts from the current palette's default field colors, then replaces most slots with theme
     * colors, inside a replace group that the endReplaceGroup before return closes.
     */
    public static final FieldColors fieldColors(Composer composer) {
        composer.startReplaceGroup(-431771054);
        FieldDefaults fieldDefaults = FieldDefaults.INSTANCE;
        // disabledIndicator and supportingErrorColor are fixed ARGB literals; the latter is the
        // same literal also passed to Palettes.create.
        long disabledIndicator = ColorUtils.fromArgb(4285160526L);
        long supportingErrorColor = ColorUtils.fromArgb(4292901471L);
        long transparent = ColorSupport.TRANSPARENT;
        long unspecified = ColorSupport.UNSPECIFIED;
        // Reads the palette provided to the composition, not the static palette field, so the
        // result follows whatever palette an enclosing scope supplies.
        ColorPalette currentPalette = (ColorPalette) composer.consume(Palettes.localPalette);
        // The defaults are built at most once per palette object and kept in its fieldColorsCache;
        // the nested replace group wraps this branch and is closed on both outcomes.
        FieldColors defaults = currentPalette.fieldColorsCache;
        composer.startReplaceGroup(1540400102);
        if (defaults == null) {
            long containerColor;
            // Default slots come from Palettes.colorFor with numeric keys, some faded by withAlpha
            // to 0.38f or 0.12f. The SelectionColors consumed here are frozen into the cache and
            // reused by every later call on this palette.
            defaults = new FieldColors(Palettes.colorFor(currentPalette, 18), Palettes.colorFor(currentPalette, 18), ColorSupport.withAlpha(Palettes.colorFor(currentPalette, 18), 0.38f), Palettes.colorFor(currentPalette, 18), containerColor = ColorSupport.TRANSPARENT, containerColor, containerColor, containerColor, Palettes.colorFor(currentPalette, 26), Palettes.colorFor(currentPalette, 2), (SelectionColors) composer.consume(SelectionLocals.localColors), Palettes.colorFor(currentPalette, 26), Palettes.colorFor(currentPalette, 24), ColorSupport.withAlpha(Palettes.colorFor(currentPalette, 18), 0.12f), Palettes.colorFor(currentPalette, 2), Palettes.colorFor(currentPalette, 19), Palettes.colorFor(currentPalette, 19), ColorSupport.withAlpha(Palettes.colorFor(currentPalette, 18), 0.38f), Palettes.colorFor(currentPalette, 19), Palettes.colorFor(currentPalette, 19), Palettes.colorFor(currentPalette, 19), ColorSupport.withAlpha(Palettes.colorFor(currentPalette, 18), 0.38f), Palettes.colorFor(currentPalette, 2), Palettes.colorFor(currentPalette, 26), Palettes.colorFor(currentPalette, 19), ColorSupport.withAlpha(Palettes.colorFor(currentPalette, 18), 0.38f), Palettes.colorFor(currentPalette, 2), Palettes.colorFor(currentPalette, 19), Palettes.colorFor(currentPalette, 19), ColorSupport.withAlpha(Palettes.colorFor(currentPalette, 18), 0.38f), Palettes.colorFor(currentPalette, 19), Palettes.colorFor(currentPalette, 19), Palettes.colorFor(currentPalette, 19), ColorSupport.withAlpha(Palettes.colorFor(currentPalette, 18), 0.38f), Palettes.colorFor(currentPalette, 2), Palettes.colorFor(currentPalette, 19), Palettes.colorFor(currentPalette, 19), ColorSupport.withAlpha(Palettes.colorFor(currentPalette, 19), 0.38f), Palettes.colorFor(currentPalette, 19), Palettes.colorFor(currentPalette, 19), Palettes.colorFor(currentPalette, 19), ColorSupport.withAlpha(Palettes.colorFor(currentPalette, 19), 0.38f), Palettes.colorFor(currentPalette, 19));
            currentPalette.fieldColorsCache = defaults;
        }
        composer.endReplaceGroup();
        // 16L marks an unspecified color; such slots take the palette's default field colors.
        long text = paper;
        // Each slot keeps its theme color unless that color is 16L; paper supplies both focused
        // and unfocused text.
        long focusedText = text != 16L ? text : defaults.focusedTextColor;
        long unfocusedText = text == 16L ? defaults.unfocusedTextColor : text;
        long dim = paperDim;
        // paperDim supplies disabled text, and below it also supplies labels, placeholders and
        // supporting text.
        long disabledText = dim != 16L ? dim : defaults.disabledTextColor;
        long errorText;
        // The error, icon, prefix, suffix and some placeholder slots are all seeded from
        // ColorSupport.UNSPECIFIED and use this same test.
        if (unspecified != 16L) {
            errorText = unspecified;
        } else {
            errorText = defaults.errorTextColor;
        }
        long focusedContainer = transparent != 16L ? transparent : defaults.focusedContainerColor;
        long unfocusedContainer;
        if (transparent != 16L) {
            unfocusedContainer = transparent;
        } else {
            unfocusedContainer = defaults.unfocusedContainerColor;
        }
        // transparent is reused as the disabled container color: it is replaced only when it is
        // 16L and is then passed seventh to FieldColors.
        if (transparent == 16L) {
            transparent = defaults.disabledContainerColor;
        }
        long errorContainer = unspecified != 16L ? unspecified : defaults.errorContainerColor;
        long cursor = accent;
        long background = cursor;
        long focusedIndicator;
        // cursor and focusedIndicator both start from accent. In the fallback branch,
        // cursor is replaced only after focusedIndicator has copied the original value.
        if (background != 16L) {
            focusedIndicator = cursor;
        } else {
            focusedIndicator = cursor;
            cursor = defaults.cursorColor;
        }
        long errorCursor;
        if (unspecified != 16L) {
            errorCursor = unspecified;
        } else {
            errorCursor = defaults.errorCursorColor;
        }
        // focusedIndicator falls back to its own default here, separately from cursor, so the two
        // can differ only when accent is 16L.
        if (background == 16L) {
            focusedIndicator = defaults.focusedIndicatorColor;
        }
        // Unfocused indicators use paperMute.
        long unfocusedIndicator = paperMute;
        if (unfocusedIndicator == 16L) {
            unfocusedIndicator = defaults.unfocusedIndicatorColor;
        }
        // The fixed disabledIndicator literal goes through the same 16L fallback as the theme
        // colors.
        if (disabledIndicator == 16L) {
            disabledIndicator = defaults.disabledIndicatorColor;
        }
        long errorIndicator = unspecified != 16L ? unspecified : defaults.errorIndicatorColor;
        long focusedLeadingIcon = unspecified != 16L ? unspecified : defaults.focusedLeadingIconColor;
        long unfocusedLeadingIcon = unspecified != 16L ? unspecified : defaults.unfocusedLeadingIconColor;
        long disabledLeadingIcon = unspecified != 16L ? unspecified : defaults.disabledLeadingIconColor;
        long errorLeadingIcon = unspecified != 16L ? unspecified : defaults.errorLeadingIconColor;
        long focusedTrailingIcon = unspecified != 16L ? unspecified : defaults.focusedTrailingIconColor;
        long unfocusedTrailingIcon = unspecified != 16L ? unspecified : defaults.unfocusedTrailingIconColor;
        long disabledTrailingIcon = unspecified != 16L ? unspecified : defaults.disabledTrailingIconColor;
        long errorTrailingIcon = unspecified != 16L ? unspecified : defaults.errorTrailingIconColor;
        // Focused, unfocused and disabled labels all share paperDim, while errorLabel follows
        // unspecified.
        long focusedLabel = dim != 16L ? dim : defaults.focusedLabelColor;
        long unfocusedLabel = dim != 16L ? dim : defaults.unfocusedLabelColor;
        long disabledLabel = dim != 16L ? dim : defaults.disabledLabelColor;
        long errorLabel = unspecified != 16L ? unspecified : defaults.errorLabelColor;
        long focusedPlaceholder = dim != 16L ? dim : defaults.focusedPlaceholderColor;
        long unfocusedPlaceholder = dim != 16L ? dim : defaults.unfocusedPlaceholderColor;
        // Disabled and error placeholders use unspecified rather than paperDim, unlike the focused
        // and unfocused ones.
        long disabledPlaceholder = unspecified != 16L ? unspecified : defaults.disabledPlaceholderColor;
        long errorPlaceholder = unspecified != 16L ? unspecified : defaults.errorPlaceholderColor;
        long focusedSupportingText = dim != 16L ? dim : defaults.focusedSupportingTextColor;
        long unfocusedSupportingText = dim != 16L ? dim : defaults.unfocusedSupportingTextColor;
        long disabledSupportingText = dim != 16L ? dim : defaults.disabledSupportingTextColor;
        // Error supporting text is the only error slot given a concrete color instead of
        // unspecified.
        long errorSupportingText = supportingErrorColor != 16L ? supportingErrorColor : defaults.errorSupportingTextColor;
        long focusedPrefix = unspecified != 16L ? unspecified : defaults.focusedPrefixColor;
        long unfocusedPrefix = unspecified != 16L ? unspecified : defaults.unfocusedPrefixColor;
        long disabledPrefix = unspecified != 16L ? unspecified : defaults.disabledPrefixColor;
        long errorPrefix = unspecified != 16L ? unspecified : defaults.errorPrefixColor;
        long focusedSuffix = unspecified != 16L ? unspecified : defaults.focusedSuffixColor;
        long unfocusedSuffix = unspecified != 16L ? unspecified : defaults.unfocusedSuffixColor;
        long disabledSuffix = unspecified != 16L ? unspecified : defaults.disabledSuffixColor;
        long errorSuffix = unspecified != 16L ? unspecified : defaults.errorSuffixColor;
        // Arguments must follow FieldColors' parameter order; the eleventh takes selection colors
        // straight from the cached defaults, with no override.
        FieldColors result = new FieldColors(focusedText, unfocusedText, disabledText, errorText, focusedContainer, unfocusedContainer, transparent, errorContainer, cursor, errorCursor, defaults.textSelectionColors, focusedIndicator, unfocusedIndicator, disabledIndicator, errorIndicator, focusedLeadingIcon, unfocusedLeadingIcon, disabledLeadingIcon, errorLeadingIcon, focusedTrailingIcon, unfocusedTrailingIcon, disabledTrailingIcon, errorTrailingIcon, focusedLabel, unfocusedLabel, disabledLabel, errorLabel, focusedPlaceholder, unfocusedPlaceholder, disabledPlaceholder, errorPlaceholder, focusedSupportingText, unfocusedSupportingText, disabledSupportingText, errorSupportingText, focusedPrefix, unfocusedPrefix, disabledPrefix, errorPrefix, focusedSuffix, unfocusedSuffix, disabledSuffix, errorSuffix);
        // Closes the outer replace group; it must run before returning, or the composer's groups
        // stay unbalanced.
        composer.endReplaceGroup();
        return result;
    }
}
