package G;

/** Stand-in for material3's ColorSchemeKt under its obfuscated name: b is darkColorScheme (the colours the code gives, then the mask). */
public final class n_2 {
    public static app.tablet.session.ColorPalette b(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7,
            long c8, long c9, long c10, long c11, long c12, long c13, int mask) {
        // The mask is ignored and every colour is kept as passed, unlike darkColorScheme, which
        // uses its defaults.
        return new app.tablet.session.ColorPalette(new long[] {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13});
    }
}
