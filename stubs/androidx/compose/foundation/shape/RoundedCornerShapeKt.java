/*
 * Builds corner shapes; circle is one shared instance.
 */
package androidx.compose.foundation.shape;

/** Stand-in for Compose foundation's RoundedCornerShapeKt: RoundedCornerShape(dp) and CircleShape. */
public final class RoundedCornerShapeKt {
    private static final shape.CornerShape CIRCLE = new shape.CornerShape(50f);

    private RoundedCornerShapeKt() {
    }

    public static shape.CornerShape RoundedCornerShape(float radius) {
        return new shape.CornerShape(radius);
    }

    public static shape.CornerShape getCircleShape() {
        return CIRCLE;
    }
}
