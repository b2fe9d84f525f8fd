package y;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** Stand-in for Compose foundation's RoundedCornerShapeKt under its obfuscated name: a(dp) RoundedCornerShape, field a CircleShape. */
public final class e_2 {
    public static final shape.CornerShape a = RoundedCornerShapeKt.getCircleShape();

    public static shape.CornerShape a(float radius) {
        return RoundedCornerShapeKt.RoundedCornerShape(radius);
    }
}
