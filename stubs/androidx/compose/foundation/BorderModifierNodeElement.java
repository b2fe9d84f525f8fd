package androidx.compose.foundation;

import androidx.compose.ui.ModifierElement;

/** Stand-in for Compose foundation's BorderModifierNodeElement: (width dp, brush, shape). Nothing is drawn. */
public class BorderModifierNodeElement extends ModifierElement {
    public final float width;
    public final Object brush;
    public final Object shape;

    public BorderModifierNodeElement(float width, Object brush, Object shape) {
        super("border", width, brush, shape);
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
