package app.ui.settings;

import J.p_2;

import L2.a_2;

import L2.Function2;

import app.ui7.ScreensKt;

import app.selronix.SetupState;

import y2.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#SetupChecklist}.
 */
public final class SetupChecklistRestart implements Function2 {
    public final SetupState uiState;
    public final a_2 onNeedLocation;
    public final a_2 onNeedWifi;
    public final a_2 onNoDevice;
    public final a_2 onNeedData;
    public final int changed;

    /**
     * The four callbacks are all Function0, so a swapped pair still compiles. Their order must
     * match SetupChecklist's parameters.
     */
    public SetupChecklistRestart(SetupState playMode, a_2 onNeedLocation, a_2 onNeedWifi, a_2 onNoDevice, a_2 onNeedData, int i
    ) {
        this.uiState = playMode;
        this.onNeedLocation = onNeedLocation;
        this.onNeedWifi = onNeedWifi;
        this.onNoDevice = onNoDevice;
        this.onNeedData = onNeedData;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed and ignored. Only the stored flags, with the lowest bit
        // set, reach SetupChecklist.
        int updateChangedFlags = J.d_2.V(this.changed | 1);
        ScreensKt.SetupChecklist(this.uiState, this.onNeedLocation, this.onNeedWifi, this.onNoDevice, this.onNeedData, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
