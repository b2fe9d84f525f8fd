package app.ui.settings;

import J.p_2;

import L2.c_2;

import L2.Function2;

import app.ui7.ScreensKt;

import y2.Unit;

/**
 * Restartable wrapper that forwards to {@link ScreensKt#UsernameField} (0) or
 * {@link ScreensKt#TokenField} (other).
 */
public final class DiscogsFieldRestart implements Function2 {
    public final int variant;
    public final String label;
    public final c_2 onValueChange;
    public final int changed;

    /**
     * Arguments are label, callback, flags, then variant. The variant comes last although it is
     * the first field set.
     */
    public DiscogsFieldRestart(String str, c_2 function1, int i, int i2) {
        this.variant = i2;
        this.label = str;
        this.onValueChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        // Variant 0 builds UsernameField, and any other value builds TokenField. Both get the stored
        // flags with the lowest bit set.
        switch (i) {
            case 0:
                int i2 = J.d_2.V(this.changed | 1);
                ScreensKt.UsernameField(this.label, this.onValueChange, composer, i2);
                return Unit.INSTANCE;
            default:
                int i3 = J.d_2.V(this.changed | 1);
                ScreensKt.TokenField(this.label, this.onValueChange, composer, i3);
                return Unit.INSTANCE;
        }
    }
}
