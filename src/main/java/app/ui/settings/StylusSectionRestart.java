package app.ui.settings;

import J.p_2;

import L2.c_2;

import L2.Function2;

import app.cache.UserSettings;

import app.ui7.ScreensKt;

import y2.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#StylusSection}.
 */
public final class StylusSectionRestart implements Function2 {
    public final UserSettings settings;
    public final double stylusScale;
    public final c_2 onStylusScaleChange;
    public final int changed;

    /**
     * The scale is captured as a primitive double, so StylusSection always gets the value from
     * construction time.
     */
    public StylusSectionRestart(UserSettings userSettings, double d, c_2 function1, int i) {
        this.settings = userSettings;
        this.stylusScale = d;
        this.onStylusScaleChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before V, for example 4 becomes 5.
        int updateChangedFlags = J.d_2.V(this.changed | 1);
        ScreensKt.StylusSection(this.settings, this.stylusScale, this.onStylusScaleChange, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
