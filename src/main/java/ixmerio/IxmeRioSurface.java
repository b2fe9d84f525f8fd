package ixmerio;

import G.D0_2;

import J.T0_2;
import J.U0;
import J.p_2;

import c0.r_2;

import y2.y_2;

import L2.e_2;

/**
 * Passes the content and the current tint color to D0_2.a.
 */
public final class IxmeRioSurface implements e_2 {
    public final R.a_2 content;
    public final T0_2 tint;

    public IxmeRioSurface(R.a_2 content, T0_2 state) {
        this.content = content;
        this.tint = state;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // Skip when nothing changed and the composer may skip.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // The tint is read on each call rather than captured, so the latest value reaches
            // D0_2.a.
            long color = r_2.f;
            T0_2 tint = this.tint;
            U0 localColors = IxmeRioKt.LocalAlbumColors;
            D0_2.a(null, color, ((r_2) tint.getValue()).a, this.content, composer, 384, 115);
        }
        return y_2.a;
    }
}
