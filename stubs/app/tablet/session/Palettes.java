package app.tablet.session;

import J.U0;

/**
 * Stand-in for material3's colour-scheme functions under the invented name: create is
 * darkColorScheme, colorFor fromToken (the token's colour, approximated from the scheme's
 * colours), localPalette LocalColorScheme.
 */
public final class Palettes {
    public static final U0 localPalette = (U0) (Object) androidx.compose.material3.MaterialThemeKt.getLocalColorScheme();

    public static ColorPalette create(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7,
            long c8, long c9, long c10, long c11, long c12, long c13, int mask) {
        return G.n_2.b(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, mask);
    }

    /** fromToken: 2 error, 18 outline, 19 primary, 24 on-surface, 26 surface-variant; else the primary. */
    public static long colorFor(androidx.compose.material3.ColorScheme scheme, int token) {
        // Material3's fromToken gives every token its own colour, but here all tokens outside four
        // cases share one.
        switch (token) {
            case 2:
                return scheme.color(13);
            case 18:
                return scheme.color(12);
            case 24:
                return scheme.color(7);
            case 26:
                return scheme.color(9);
            default:
                return scheme.color(0);
        }
    }
}
