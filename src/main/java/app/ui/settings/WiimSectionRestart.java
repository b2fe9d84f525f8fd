package app.ui.settings;

import J.p_2;

import L2.a_2;

import L2.c_2;

import L2.Function2;

import app.cache.UserSettings;

import app.ui7.ScreensKt;

import app.selronix.SetupState;

import y2.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#WiimSection}.
 */
public final class WiimSectionRestart implements Function2 {
    public final UserSettings settings;
    public final SetupState previewSettings;
    public final c_2 onIpAddressChange;
    public final c_2 onRefreshRateChange;
    public final c_2 onTakeoverDelayChange;
    public final a_2 onScanAction;
    public final a_2 onWeekVisibleAction;
    public final a_2 onSectionToggleAction;
    public final c_2 onHideIdleDelayChange;
    public final a_2 onScreenToggleAction;
    public final a_2 onBrightnessAction;
    public final a_2 onAlwaysOnAction;
    public final a_2 onDimAction;
    public final a_2 onHideIdleAction;
    public final a_2 onGapleslessAction;
    public final int changed;
    public final int changed1;

    /**
     * Nine Function0 and four Function1 parameters share types, so swapping two of them still
     * compiles. Their order must match WiimSection's parameter list.
     */
    public WiimSectionRestart(UserSettings userSettings, SetupState playMode, c_2 function1, c_2 function12, c_2 function13, a_2 function0, a_2 function02, a_2 function03, c_2 function14, a_2 function04, a_2 function05, a_2 function06, a_2 function07, a_2 function08, a_2 function09, int i, int i2) {
        this.settings = userSettings;
        this.previewSettings = playMode;
        this.onIpAddressChange = function1;
        this.onRefreshRateChange = function12;
        this.onTakeoverDelayChange = function13;
        this.onScanAction = function0;
        this.onWeekVisibleAction = function02;
        this.onSectionToggleAction = function03;
        this.onHideIdleDelayChange = function14;
        this.onScreenToggleAction = function04;
        this.onBrightnessAction = function05;
        this.onAlwaysOnAction = function06;
        this.onDimAction = function07;
        this.onHideIdleAction = function08;
        this.onGapleslessAction = function09;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets its lowest bit set; the second goes through V without it.
        int updateChangedFlags = J.d_2.V(this.changed | 1);
        int updateChangedFlags2 = J.d_2.V(this.changed1);
        // Arguments are forwarded in field order, with the composer and both flag words last.
        ScreensKt.WiimSection(this.settings, this.previewSettings, this.onIpAddressChange, this.onRefreshRateChange, this.onTakeoverDelayChange, this.onScanAction, this.onWeekVisibleAction, this.onSectionToggleAction, this.onHideIdleDelayChange, this.onScreenToggleAction, this.onBrightnessAction, this.onAlwaysOnAction, this.onDimAction, this.onHideIdleAction, this.onGapleslessAction, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
