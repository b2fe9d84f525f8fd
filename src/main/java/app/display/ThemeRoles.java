/*
 * Immutable set of nine colour roles, each stored as a plain int colour. Value equality compares
 * all nine ints. The hash folds them in declaration order with multiplier 31.
 */
package app.display;

/** Colour roles as plain int colours. */
public final class ThemeRoles {
    public final int background;
    public final int surface;
    public final int surfaceVariant;
    public final int onBackground;
    public final int onSurface;
    public final int onSurfaceVariant;
    public final int outline;
    public final int primary;
    public final int onPrimary;

    /**
     * All nine parameters are unchecked ints in field order, so swapping two arguments compiles
     * and swaps those roles.
     */
    public ThemeRoles(int background, int surface, int surfaceVariant, int onBackground, int onSurface,
                      int onSurfaceVariant, int outline, int primary, int onPrimary) {
        this.background = background;
        this.surface = surface;
        this.surfaceVariant = surfaceVariant;
        this.onBackground = onBackground;
        this.onSurface = onSurface;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.primary = primary;
        this.onPrimary = onPrimary;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeRoles)) {
            return false;
        }
        ThemeRoles that = (ThemeRoles) other;
        return background == that.background
                && surface == that.surface
                && surfaceVariant == that.surfaceVariant
                && onBackground == that.onBackground
                && onSurface == that.onSurface
                && onSurfaceVariant == that.onSurfaceVariant
                && outline == that.outline
                && primary == that.primary
                && onPrimary == that.onPrimary;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so the result is a base-31 polynomial of the
        // nine colours that wraps on overflow.
        int result = Integer.hashCode(background);
        result = result * 31 + Integer.hashCode(surface);
        result = result * 31 + Integer.hashCode(surfaceVariant);
        result = result * 31 + Integer.hashCode(onBackground);
        result = result * 31 + Integer.hashCode(onSurface);
        result = result * 31 + Integer.hashCode(onSurfaceVariant);
        result = result * 31 + Integer.hashCode(outline);
        result = result * 31 + Integer.hashCode(primary);
        result = result * 31 + Integer.hashCode(onPrimary);
        return result;
    }

    @Override
    public String toString() {
        // Colours print as signed decimal ints. Any colour with the top bit set, such as an opaque
        // ARGB value, shows as a negative number.
        return "ThemeRoles(background=" + background + ", surface=" + surface + ", surfaceVariant=" + surfaceVariant
                + ", onBackground=" + onBackground + ", onSurface=" + onSurface + ", onSurfaceVariant="
                + onSurfaceVariant + ", outline=" + outline + ", primary=" + primary + ", onPrimary=" + onPrimary
                + ")";
    }

}
