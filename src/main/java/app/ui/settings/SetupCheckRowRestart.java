/*
 * Replays SetupCheckRow for one checklist entry with the values captured at construction. The two
 * booleans are primitive copies, so a replay always shows the granted and hint state from when the
 * instance was built, and new state needs a new instance.
 */
package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.ui7.ScreensKt;

import kotlin.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#SetupCheckRow}.
 */
public final class SetupCheckRowRestart implements Function2 {
    public final String title;
    public final boolean granted;
    public final String detail;
    public final Function0 action;
    public final boolean isHint;
    public final int changed;
    /**
     * Example: stored changed 2 and defaults 8 reach SetupCheckRow as updateChangedFlags(3) and 8,
     * with defaults placed last.
     */
    public final int defaults;

    /**
     * The two booleans and the two ints are easy to swap. granted comes second and isHint
     * fifth, then changed and defaults.
     */
    public SetupCheckRowRestart(String title, boolean granted, String detail, Function0 action, boolean isHint, int changed, int defaults) {
        this.title = title;
        this.granted = granted;
        this.detail = detail;
        this.action = action;
        this.isHint = isHint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only changed gets the lowest bit and goes through updateChangedFlags; defaults reaches SetupCheckRow
        // exactly as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Copying the fields into locals leaves the argument order unchanged: title, granted,
        // detail, action, isHint.
        String title = this.title;
        boolean granted = this.granted;
        boolean isHint = this.isHint;
        int defaults = this.defaults;
        ScreensKt.SetupCheckRow(title, granted, this.detail, this.action, isHint, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
