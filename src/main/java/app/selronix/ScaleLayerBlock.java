/*
 * graphicsLayer block that scales both axes by the current animated value when useScale is true,
 * and otherwise leaves the layer unscaled at 1.0.
 */
package app.selronix;

import graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import motion.AnimatedScale;

public final class ScaleLayerBlock implements Function1 {
    public final boolean useScale;
    public final AnimatedScale scale;

    public ScaleLayerBlock(boolean useScale, AnimatedScale scale) {
        this.useScale = useScale;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
        // The animated value is read separately for X and for Y, each read taking the state's
        // value at that moment.
        float scaleX = this.useScale ? ((Number) this.scale.scaleValue.getValue()).floatValue() : 1.0f;
        graphicsLayerScope.setScaleX(scaleX);
        graphicsLayerScope.setScaleY(this.useScale ? ((Number) this.scale.scaleValue.getValue()).floatValue() : 1.0f);
        return Unit.INSTANCE;
    }
}
