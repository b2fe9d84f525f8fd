package app.ui.settings;

import J.p_2;

import L2.a_2;

import L2.Function2;

import app.ui7.ScreensKt;

import y2.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#SetupCheckRow}.
 */
public final class SetupCheckRowRestart implements Function2 {
    public final String title;
    public final boolean granted;
    public final String body;
    public final a_2 onGrant;
    public final boolean isOptional;
    public final int changed;
    public final int defaults;

    /**
     * The two booleans and the two ints are easy to swap. granted comes second and isOptional
     * fifth, then changed and defaults.
     */
    public SetupCheckRowRestart(String str, boolean z, String str2, a_2 function0, boolean z2, int i, int i2) {
        this.title = str;
        this.granted = z;
        this.body = str2;
        this.onGrant = function0;
        this.isOptional = z2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // Only changed gets the lowest bit and goes through V; defaults reaches SetupCheckRow
        // exactly as stored.
        int updateChangedFlags = J.d_2.V(this.changed | 1);
        String str = this.title;
        boolean z = this.granted;
        boolean z2 = this.isOptional;
        int i = this.defaults;
        ScreensKt.SetupCheckRow(str, z, this.body, this.onGrant, z2, composer, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
