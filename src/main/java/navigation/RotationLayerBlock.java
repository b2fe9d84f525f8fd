/*
 * Applies an Animatable's value as the layer's Z rotation each time the graphics layer block runs;
 * RailItemContent passes it to graphicsLayer for the record icon. The value must be a Number, or
 * the cast throws.
 */
package navigation;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** graphicsLayer block that turns the layer by the rotation's current value, in degrees. */
public final class RotationLayerBlock implements Function1 {
    public final Animatable rotation;

    public RotationLayerBlock(Animatable rotation) {
        this.rotation = rotation;
    }

    @Override
    public final Object invoke(Object obj) {
        ((GraphicsLayerScope) obj).setRotationZ(((Number) this.rotation.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
