/*
 * Replays StylusSection with the settings, stylus hours and rating callback captured at
 * construction. It uses its Integer argument only to unbox it. The three captures go in field
 * order, followed by the composer and the updated flags.
 */
package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.cache.UserSettings;

import app.ui7.ScreensKt;

import kotlin.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#StylusSection}.
 */
public final class StylusSectionRestart implements Function2 {
    /**
     * Held by reference, so a replay passes the same UserSettings object as the original call.
     */
    public final UserSettings settings;
    public final double stylusHours;
    public final Function1 onStylusRated;
    public final int changed;

    /**
     * The hours are captured as a primitive double, so StylusSection always gets the value from
     * construction time.
     */
    public StylusSectionRestart(UserSettings settings, double stylusHours, Function1 onStylusRated, int changed) {
        this.settings = settings;
        this.stylusHours = stylusHours;
        this.onStylusRated = onStylusRated;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException before the flags are computed.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is set before updateChangedFlags, for example 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScreensKt.StylusSection(this.settings, this.stylusHours, this.onStylusRated, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
