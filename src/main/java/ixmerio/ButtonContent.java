/*
 * Draws a button label as composable content in one of two styles picked by variant. Variants 0
 * and 1 hand the label unchanged to Buttons.buttonText. Variant 2 and any other value draw it
 * upper-cased through Text.render, in the theme's text family at medium weight, size 13 and 1.2
 * spacing. Each call gets the Composer as its second argument and a change mask as its third; the
 * first argument is never read. When the mask and the composer allow skipping, no text is emitted.
 */
package ixmerio;

import font.FontFamily;
import font.FontWeight;

import androidx.compose.runtime.Composer;

import app.tablet.session.Text;

import app.ui2.AppUtils;

import app.ui5.Buttons;

import java.util.Locale;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class ButtonContent implements Function3 {
    /**
     * Picks the branch in invoke; any value other than 0, 1 or 2 falls to the default branch,
     * which renders the same as 2.
     */
    public final int variant;
    public final String label;

    /**
     * The label comes first here, but both values are only stored and read later by invoke.
     */
    public ButtonContent(String label, int variant) {
        this.variant = variant;
        this.label = label;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) object2;
                    int changed = ((Number) object3).intValue();
                    // The group is skipped only when the mask bits selected by 17 equal 16 and
                    // getSkipping is true; otherwise the label is drawn again, so a changed label
                    // shows up.
                    if ((changed & 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Buttons.buttonText(this.label, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            // Produces the same output as case 0.
            case 1:
                {
                    Composer composer = (Composer) object2;
                    int changed = ((Number) object3).intValue();
                    if ((changed & 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Buttons.buttonText(this.label, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) object2;
                    int changed = ((Number) object3).intValue();
                    if ((changed & 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Upper-cased label in the medium font with extra letter spacing.
                        String text = this.label.toUpperCase(Locale.ROOT);
                        // The font comes from the static text family, so it needs the theme class
                        // to be initialized, which Java does on first access.
                        FontFamily font = ThemeDefaults.textFont;
                        FontWeight weight = FontWeight.medium;
                        long spacing = AppUtils.packDoubleToLong(1.2d);
                        // Size 13 with 1.2 spacing in the text family; keep this call identical
                        // to the one in the default branch.
                        Text.render(text, null, 0L, AppUtils.packIntToLong(13), null, weight, font, spacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 14355456, 0, 130838);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) object2;
                    int changed = ((Number) object3).intValue();
                    if ((changed & 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Locale.ROOT makes the result independent of the device language; for
                        // example, a label "play" becomes "PLAY".
                        String text = this.label.toUpperCase(Locale.ROOT);
                        FontFamily font = ThemeDefaults.textFont;
                        FontWeight weight = FontWeight.medium;
                        long spacing = AppUtils.packDoubleToLong(1.2d);
                        Text.render(text, null, 0L, AppUtils.packIntToLong(13), null, weight, font, spacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 14355456, 0, 130838);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
