package app.shape;

/** Stand-in for Compose foundation's RoundedCornerShape under the invented name app.shape.CornerShape: the same class. */
public class CornerShape extends y.d_2 {
    public CornerShape(float radius) {
        super(radius);
    }
}
