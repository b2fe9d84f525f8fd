package c0;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Stand-in for Compose ui-graphics' ColorKt/RectangleShapeKt under an obfuscated name: d is Color(long argb), a_3 RectangleShape. */
public final class I_2 {
    public static final Shape a_3 = RectangleShapeKt.getRectangleShape();

    /** Color(argb as a long) */
    public static long d(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
