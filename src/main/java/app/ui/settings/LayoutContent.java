package app.ui.settings;

import J.p_2;

import L2.Function0;

import L2.Function1;

import L2.Function2;

import app.cache.UserSettings;

import app.ui7.ScreensKt;

import app.selronix.PlayMode;

import y2.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#WiimSection}.
 */
public final class LayoutContent implements Function2 {
    public final UserSettings settings;
    public final PlayMode previewSettings;
    public final Function1 onIpAddressChange;
    public final Function1 onRefreshRateChange;
    public final Function1 onTakeoverDelayChange;
    public final Function0 onScanAction;
    public final Function0 onWeekVisibleAction;
    public final Function0 onSectionToggleAction;
    public final Function1 onHideIdleDelayChange;
    public final Function0 onScreenToggleAction;
    public final Function0 onBrightnessAction;
    public final Function0 onAlwaysOnAction;
    public final Function0 onDimAction;
    public final Function0 onHideIdleAction;
    public final Function0 onGapleslessAction;
    public final int changed;
    public final int changed1;

    /**
     * Nine Function0 and four Function1 parameters share types, so swapping two of them still
     * compiles. Their order must match WiimSection's parameter list.
     */
    public LayoutContent(UserSettings userSettings, PlayMode playMode, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, Function0 function03, Function1 function14, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, int i, int i2) {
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
