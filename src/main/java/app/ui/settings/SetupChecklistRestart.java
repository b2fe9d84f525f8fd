/*
 * Replays SetupChecklist with the setup state and four actions captured at construction. None of
 * the actions runs here; they are only handed on. Each instance replays one fixed set of values,
 * so new setup state needs a new instance.
 */
package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.ui7.ScreensKt;

import app.selronix.SetupState;

import kotlin.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#SetupChecklist}.
 */
public final class SetupChecklistRestart implements Function2 {
    /**
     * Held by reference, so if the SetupState object itself changes, the replay passes the changed
     * object.
     */
    public final SetupState wiim;
    public final Function0 onOverlay;
    public final Function0 onFullScreenIntent;
    public final Function0 onBattery;
    public final Function0 onNotifications;
    /**
     * The single flag word from the original call. For example, a stored 4 reaches
     * updateChangedFlags as 5.
     */
    public final int changed;

    /**
     * The four callbacks are all Function0, so a swapped pair still compiles. Their order must
     * match SetupChecklist's parameters.
     */
    public SetupChecklistRestart(SetupState wiim, Function0 onOverlay, Function0 onFullScreenIntent, Function0 onBattery, Function0 onNotifications, int changed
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
        // The overlay action comes before the full-screen intent action here.
        // SettingsScreenRestart and WiimSectionRestart keep these two the other way round.
        ScreensKt.SetupChecklist(this.wiim, this.onOverlay, this.onFullScreenIntent, this.onBattery, this.onNotifications, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
