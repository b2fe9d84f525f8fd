/*
 * Draws a placeholder disc into a draw scope. invoke checks the kind, reads the area's width and
 * height, and stacks three filled concentric circles through circle, each painted over the one
 * before.
 */
package app.ui1;

import ixmerio.AlbumColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draw lambdas in the album colours, chosen by kind. 6 is the stand-in sleeve of a record with no
 * cover: a disc in raised ink, centred in the area, with its label in the accent and the spindle
 * hole in ink.
 */
public final class AlbumColorsFactory implements Function1 {
    public final int kind;
    public final AlbumColors colors;

    public AlbumColorsFactory(int kind, AlbumColors colors) {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind but 6 fails when drawing, not at construction.
        if (kind != 6) {
            throw new IllegalStateException("No drawing of kind " + kind);
        }
        e0.d_2 drawScope = (e0.d_2) obj;
        long size = drawScope.f();
        float width = b0.f_2.d(size);
        float height = b0.f_2.b(size);
        float cx = width / 2;
        float cy = height / 2;
        // The disc fits the shorter side: in a 300 by 200 area the radii are 100, 36 and 4, all
        // centred at 150, 100.
        float disc = Math.min(width, height);
        circle(drawScope, colors.inkRaised, cx, cy, disc / 2);
        circle(drawScope, colors.accent, cx, cy, disc * 0.18f);
        circle(drawScope, colors.ink, cx, cy, disc * 0.02f);
        return Unit.INSTANCE;
    }

    /** A filled circle: a round rect whose corner radius is its radius. */
    private static void circle(e0.d_2 drawScope, long color, float cx, float cy, float radius) {
        // The bounding square starts at the centre minus the radius and is twice the radius on
        // each side.
        drawScope.l0(color, k0.c_2.c(cx - radius, cy - radius), E1.w_2.f(2 * radius, 2 * radius), O2.a_2.a(radius, radius), e0.g_2.a, 1.0F, null, 3);
    }
}
