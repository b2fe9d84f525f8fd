package app.shape;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** Stand-in for Compose foundation's RoundedCornerShapeKt under the invented name: roundedCorner is RoundedCornerShape(dp). */
public final class Shapes {
    public static shape.CornerShape roundedCorner(float radius) {
        return RoundedCornerShapeKt.RoundedCornerShape(radius);
    }
}
