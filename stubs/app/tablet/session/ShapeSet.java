package app.tablet.session;

/** Stand-in for material3's Shapes under the invented name app.tablet.session.ShapeSet: the five corner sizes' shapes. */
public class ShapeSet {
    public final Object extraSmall;
    public final Object small;
    public final Object medium;
    public final Object large;
    public final Object extraLarge;

    public ShapeSet(Object extraSmall, Object small, Object medium, Object large, Object extraLarge) {
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }
}
