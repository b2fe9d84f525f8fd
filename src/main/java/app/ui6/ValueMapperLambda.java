/*
 * Holds five small one-argument functions selected by kind: two integer scalings, a graphics-layer
 * setup, a content transform for AnimatedContent, and a JSON configuration block. Each call casts
 * value to the type its kind expects, so passing the wrong type throws ClassCastException.
 */
package app.ui6;

import app.anim.AnimatedContentTransitionScope;
import app.anim.ContentTransform;
import app.anim.EnterTransition;
import app.anim.EnterTransitions;
import app.anim.ExitTransition;
import kotlin.jvm.functions.Function1;
import app.graphics.GraphicsLayerScope;
import kotlinx.serialization.json.JsonBuilder;
import app.motion.MotionSpecs;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

///////////////////////////////////////////////////////////////////////////////
// public
///////////////////////////////////////////////////////////////////////////////

public final class ValueMapperLambda implements Function1
{
    ///////////////////////////////////////////////////////////////////////////////
    // public
    ///////////////////////////////////////////////////////////////////////////////

    @Override
    public final Object invoke( Object value )
    {
        switch (kind) {
        case 0:
            // Negation happens before the integer division, which truncates toward zero: 300 gives
            // -100, and 10 gives -3.
            return -((Integer)value).intValue() / 3;
        case 1:
            // This division also truncates toward zero: 7 gives 3, and -7 gives -3.
            return ((Integer)value).intValue() / 2;
        case 2: {
            GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope)value;
            Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
            // Rotating 180 degrees about the Y axis mirrors the layer horizontally.
            graphicsLayerScope.setRotationY(180.0F);
            return Unit.INSTANCE;
        }
        case 3: {
            AnimatedContentTransitionScope animatedContentTransitionScope = (AnimatedContentTransitionScope)value;
            Intrinsics.checkNotNullParameter(animatedContentTransitionScope, "$this$AnimatedContent");
            // 480 ms enter and exit transitions
            EnterTransition appear = EnterTransitions.slideIn(MotionSpecs.tween(480, 0, null, 6));
            ExitTransition leave = EnterTransitions.slideOut(MotionSpecs.tween(480, 0, null, 6));
            return new ContentTransform(appear, leave);
        }
        default: {
            JsonBuilder jsonBuilder = (JsonBuilder)value;
            Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
            // Lets decoding skip JSON fields that the target class does not declare instead of
            // failing.
            jsonBuilder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        }
        }
    }


    /**
     * kind is the only state, so instances built with the same kind behave identically.
     */
    public ValueMapperLambda( int kind )
    {
        super();
        this.kind = kind;
    }


    public final int kind;
}
