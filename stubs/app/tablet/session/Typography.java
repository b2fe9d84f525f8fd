package app.tablet.session;

import textstyle.FontStyle;

/**
 * Stand-in for material3's Typography under the invented name app.tablet.session.Typography: the
 * same class; constructed with the seven styles the app sets (titleMedium .. labelMedium) and the
 * defaults mask.
 */
public class Typography extends G.Q0_2 {
    public Typography(FontStyle titleMedium, FontStyle titleSmall, FontStyle bodyLarge, FontStyle bodyMedium,
            FontStyle bodySmall, FontStyle labelLarge, FontStyle labelMedium, int mask) {
        super(titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium);
    }

    /** The default typography (every style the default TextStyle). */
    public static Typography defaults() {
        // All seven styles share this 16sp style, whereas material3's default styles differ.
        FontStyle s = new FontStyle(0L, androidx.compose.ui.unit.TextUnits.sp(16), null, null, null, 0L, 0, 0L, 0);
        return new Typography(s, s, s, s, s, s, s, 0);
    }
}
