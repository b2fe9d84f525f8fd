package shape;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

/** Stand-in for Compose foundation's RoundedCornerShapeKt under the invented name: rounded is RoundedCornerShape(dp). */
public final class CornerShapes {
    public static CornerShape rounded(float radius) {
        return RoundedCornerShapeKt.RoundedCornerShape(radius);
    }
}
