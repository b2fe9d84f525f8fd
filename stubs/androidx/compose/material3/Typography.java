/*
 * Only seven styles exist here; material3's Typography has fifteen, from displayLarge to
 * labelSmall, each with its own getter.
 */
package androidx.compose.material3;

import androidx.compose.ui.text.TextStyle;

/**
 * Stand-in for material3's Typography with the styles the code sets (fields as the compiled code
 * reads them: h titleMedium, i titleSmall, j bodyLarge, k bodyMedium, l bodySmall, m labelLarge,
 * n labelMedium). G.Q0_2 and app.tablet.session.Typography are this class.
 */
public class Typography {
    public final TextStyle h;
    public final TextStyle i;
    public final TextStyle j;
    public final TextStyle k;
    public final TextStyle l;
    public final TextStyle m;
    public final TextStyle n;

    public Typography(TextStyle titleMedium, TextStyle titleSmall, TextStyle bodyLarge, TextStyle bodyMedium,
            TextStyle bodySmall, TextStyle labelLarge, TextStyle labelMedium) {
        this.h = titleMedium;
        this.i = titleSmall;
        this.j = bodyLarge;
        this.k = bodyMedium;
        this.l = bodySmall;
        this.m = labelLarge;
        this.n = labelMedium;
    }

    public TextStyle getTitleMedium() {
        return h;
    }

    public TextStyle getBodyLarge() {
        return j;
    }

    public TextStyle getBodyMedium() {
        return k;
    }

    public TextStyle getBodySmall() {
        return l;
    }

    public TextStyle getLabelLarge() {
        return m;
    }
}
