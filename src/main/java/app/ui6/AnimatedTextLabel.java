/*
 * Renders a string in upper case as text, using ThemeDefaults.bodyStyle recoloured with the color
 * given at construction, through the Compose composer passed in on each call.
 */
package app.ui6;

import androidx.compose.runtime.Composer;

import B0.L_2;

import G.K0_2;

import java.util.Locale;

import ixmerio.ThemeDefaults;

import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class AnimatedTextLabel implements Function4 {
    public final long color;

    public AnimatedTextLabel(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object scope, Object textArg, Object composerArg, Object changedArg) {
        String text = (String) textArg;
        Composer composer = (Composer) composerArg;
        // Locale.ROOT makes the upper-casing the same on every device locale, so a language rule
        // such as the Turkish dotted i cannot change the label.
        String upperCase = text.toUpperCase(Locale.ROOT);
        L_2 style = L_2.a(ThemeDefaults.bodyStyle, this.color, 0L, null, null, 0L, 0L, null, null, 16777214);
        K0_2.b(upperCase, null, 0L, 0L, null, null, null, 0L, null, new M0.i_2(3), 0L, 0, false, 0, 0, null, style,
                composer, 0, 0, 65022);
        return Unit.INSTANCE;
    }
}
