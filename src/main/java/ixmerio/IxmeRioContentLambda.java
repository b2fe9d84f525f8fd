package ixmerio;

import J.T0_2;
import J.p_2;
import J.q0_2;

import c0.r_2;

import y2.y_2;

import L2.e_2;

/**
 * Outer layer: provides colors and tint, then runs an IxmeRioSurface built with the same content
 * and tint.
 */
public final class IxmeRioContentLambda implements e_2 {
    public final AlbumColors colors;
    public final T0_2 tint;
    public final R.a_2 content;

    public IxmeRioContentLambda(AlbumColors albumColors, T0_2 state, R.a_2 content) {
        this.colors = albumColors;
        this.tint = state;
        this.content = content;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // Low two bits equal to 2 together with B() returning true skip the whole providing block.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // Provides the album colors and the tint as content color.
            J.d_2.b(new q0_2[]{IxmeRioKt.LocalAlbumColors.a(this.colors), G.p_2.a.a(new r_2(((r_2) this.tint.getValue()).a))}, R.f_2.b(-1961789547, new IxmeRioSurface(this.content, this.tint), composer), composer, 56);
        }
        return y_2.a;
    }
}
