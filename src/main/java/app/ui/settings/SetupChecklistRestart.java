package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import L2.a_2;

import kotlin.jvm.functions.Function2;

import app.ui7.ScreensKt;

import app.selronix.SetupState;

import kotlin.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#SetupChecklist}.
 */
public final class SetupChecklistRestart implements Function2 {
    public final SetupState wiim;
    public final a_2 onOverlay;
    public final a_2 onFullScreenIntent;
    public final a_2 onBattery;
    public final a_2 onNotifications;
    public final int changed;

    /**
     * The four callbacks are all Function0, so a swapped pair still compiles. Their order must
     * match SetupChecklist's parameters.
     */
    public SetupChecklistRestart(SetupState wiim, a_2 onOverlay, a_2 onFullScreenIntent, a_2 onBattery, a_2 onNotifications, int changed
    ) {
        this.wiim = wiim;
        this.onOverlay = onOverlay;
        this.onFullScreenIntent = onFullScreenIntent;
        this.onBattery = onBattery;
        this.onNotifications = onNotifications;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Integer argument is unboxed and ignored. Only the stored flags, with the lowest bit
        // set, reach SetupChecklist.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScreensKt.SetupChecklist(this.wiim, this.onOverlay, this.onFullScreenIntent, this.onBattery, this.onNotifications, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
