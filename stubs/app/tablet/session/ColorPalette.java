package app.tablet.session;

/** Stand-in for material3's ColorScheme under the invented name app.tablet.session.ColorPalette: the same class. */
public class ColorPalette extends G.l_2 {
    public ColorPalette(long[] colors) {
        super(colors);
    }
}
