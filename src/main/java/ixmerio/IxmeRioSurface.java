package ixmerio;

import G.D0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import c0.r_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Passes the content and the current tint color to D0_2.a.
 */
public final class IxmeRioSurface implements Function2 {
    public final R.a_2 content;
    public final State tint;

    public IxmeRioSurface(R.a_2 content, State state) {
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
            // D0_2.a.
            long color = r_2.f;
            State tint = this.tint;
            D0_2.a(null, color, ((r_2) tint.getValue()).a, this.content, composer, 384, 115);
        }
        return Unit.INSTANCE;
    }
}
