package e0;

import androidx.compose.ui.graphics.Packing;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

/**
 * Stand-in for Compose ui-graphics' DrawScope under its obfuscated name: f is getSize (a packed
 * Size), I is toPx of dp (density 1), T is drawContext (T().a() its canvas), static i0 is
 * drawRect$default and l0 is drawRoundRect. The one implementation records what is drawn.
 */
public abstract class d_2 implements ContentDrawScope {
    /** getSize */
    public final long f() {
        return Packing.packFloats(getDrawWidth(), getDrawHeight());
    }

    /** toPx(Dp) with density 1 */
    public final float I(float dp) {
        // Compose multiplies by the scope's density, but here dp comes back unchanged.
        return dp;
    }

    /** getDrawContext */
    public abstract androidx.compose.ui.graphics.drawscope.DrawContext T();

    /** drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode) */
    public abstract void drawRect(long color, long topLeft, long size, float alpha, Object style, Object colorFilter, int blendMode);

    /** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode) */
    public abstract void l0(long color, long topLeft, long size, long cornerRadius, Object style, float alpha, Object colorFilter, int blendMode);

    /** drawRect$default(scope, color, topLeft, size, mask): the rest left at their defaults. */
    public static void i0(d_2 scope, long color, long topLeft, long size, int mask) {
        // The mask is ignored, so topLeft and size stay as passed even where Compose would default
        // them.
        scope.drawRect(color, topLeft, size, 1.0f, null, null, 3);
    }
}
