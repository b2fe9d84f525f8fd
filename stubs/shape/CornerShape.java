package shape;

/**
 * Stand-in for Compose foundation's RoundedCornerShape under the invented name shape.CornerShape
 * (ixmerio): the same class; the rounded shapes the stand-in makes are of this class.
 */
public class CornerShape extends app.shape.CornerShape {
    public CornerShape(float radius) {
        super(radius);
    }
}
