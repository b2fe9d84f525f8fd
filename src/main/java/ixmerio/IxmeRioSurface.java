/*
 * Draws content inside a Surface whose background is r_2.f and whose content colour is the value
 * held by tint, as a composable lambda taking the Composer and change flags.
 */
package ixmerio;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import c0.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Draws the content on a transparent Surface whose content color is the current tint.
 */
public final class IxmeRioSurface implements Function2 {
    public final ComposableLambdaImpl content;
    /**
     * Must hold an r_2; the value is cast on each call, so any other type throws
     * ClassCastException.
     */
    public final State tint;

    public IxmeRioSurface(ComposableLambdaImpl content, State state) {
        this.content = content;
        this.tint = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer may skip.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The tint is read on each call rather than captured, so the latest value reaches
            // the Surface.
            long color = r_2.f;
            State tint = this.tint;
            // Only the Surface's content colour follows tint; the content lambda is the same
            // object on every call.
            SurfaceKt.Surface(null, null, color, ((r_2) tint.getValue()).a, 0.0F, 0.0F, null, this.content, composer, 384, 115);
        }
        return Unit.INSTANCE;
    }
}
