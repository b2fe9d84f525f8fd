package androidx.compose.foundation.shape;

import androidx.compose.ui.graphics.Shape;

/**
 * Stand-in for Compose foundation's RoundedCornerShape: the corner radius in dp (all corners); it is
 * also y.d_2, app.shape.CornerShape and shape.CornerShape.
 */
public class RoundedCornerShape implements Shape {
    public final float radius;

    public RoundedCornerShape(float radius) {
        this.radius = radius;
    }

    @Override
    public String toString() {
        // Any radius of 50 or more prints as CircleShape, though Compose's CircleShape is 50
        // percent rather than dp.
        return radius >= 50f ? "CircleShape" : "RoundedCornerShape(" + radius + ")";
    }
}
