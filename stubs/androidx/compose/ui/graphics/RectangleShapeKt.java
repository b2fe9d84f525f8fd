package androidx.compose.ui.graphics;

/** Stand-in for Compose ui-graphics' RectangleShapeKt: getRectangleShape. */
public final class RectangleShapeKt {
    private static final Shape RECTANGLE = new Shape() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    private RectangleShapeKt() {
    }

    /**
     * Outlines nothing, unlike Compose, where this shape outlines the whole component size.
     */
    public static Shape getRectangleShape() {
        return RECTANGLE;
    }
}
