package app.ui.settings;

import J.p_2;

import L2.a_2;

import L2.c_2;

import L2.Function2;

import V.o_2;

import app.cache.CollectionState;

import app.cache.UserSettings;

import app.ui7.ScreensKt;

import app.selronix.SetupState;

import y2.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#SettingsScreen}.
 */
public final class SettingsScreenRestart implements Function2 {
    public final UserSettings settings;
    public final double stylusScale;
    public final c_2 onStylusScaleChange;
    public final c_2 onAutoAdvanceChange;
    public final c_2 onExitDelayChange;
    public final c_2 onDataSaverChange;
    public final c_2 onScreensaverChange;
    public final c_2 onThemeChange;
    public final c_2 onResetChange;
    public final c_2 onAsciiWidthChange;
    public final c_2 onAsciiPrinterChange;
    public final a_2 onIpAction;
    public final CollectionState getCurrentTrackInfo;
    public final a_2 onSeedXtcAction;
    public final SetupState previewSettings;
    public final c_2 onIgnoredVendorsChange;
    public final c_2 onRatedHoursChange;
    public final c_2 onBorderedChange;
    public final a_2 onToggleServiceAction;
    public final a_2 onOpenBluetoothAction;
    public final a_2 onDebugAction;
    public final c_2 onScanAction;
    public final a_2 onTogglePseudoAction;
    public final a_2 onOpenLogAction;
    public final a_2 onSampleModeAction;
    public final a_2 onBarsStyleAction;
    public final a_2 onSegmentedStyleAction;
    public final a_2 onScannerResetAction;
    public final o_2 style;
    public final int flags0;
    public final int flags1;
    public final int flags2;

    /**
     * There are 29 values, then three flag words. Thirteen are Function1 and eleven are Function0,
     * so swapping two of the same kind still compiles and wires a control to the wrong action.
     * onScanAction is the lone Function1 among the trailing Function0 actions. The order must
     * match SettingsScreen's parameters.
     */
    public SettingsScreenRestart(UserSettings userSettings, double d, c_2 function1, c_2 function12, c_2 function13, c_2 function14, c_2 function15, c_2 function16, c_2 function17, c_2 function18, c_2 function19, a_2 function0, CollectionState collectionState, a_2 function02, SetupState playMode, c_2 function110, c_2 function111, c_2 function112, a_2 function03, a_2 function04, a_2 function05, c_2 function113, a_2 function06, a_2 function07, a_2 function08, a_2 function09, a_2 function010, a_2 function011, o_2 modifierHolder, int i, int i2, int i3) {
        this.settings = userSettings;
        this.stylusScale = d;
        this.onStylusScaleChange = function1;
        this.onAutoAdvanceChange = function12;
        this.onExitDelayChange = function13;
        this.onDataSaverChange = function14;
        this.onScreensaverChange = function15;
        this.onThemeChange = function16;
        this.onResetChange = function17;
        this.onAsciiWidthChange = function18;
        this.onAsciiPrinterChange = function19;
        this.onIpAction = function0;
        this.getCurrentTrackInfo = collectionState;
        this.onSeedXtcAction = function02;
        this.previewSettings = playMode;
        this.onIgnoredVendorsChange = function110;
        this.onRatedHoursChange = function111;
        this.onBorderedChange = function112;
        this.onToggleServiceAction = function03;
        this.onOpenBluetoothAction = function04;
        this.onDebugAction = function05;
        this.onScanAction = function113;
        this.onTogglePseudoAction = function06;
        this.onOpenLogAction = function07;
        this.onSampleModeAction = function08;
        this.onBarsStyleAction = function09;
        this.onSegmentedStyleAction = function010;
        this.onScannerResetAction = function011;
        this.style = modifierHolder;
        this.flags0 = i;
        this.flags1 = i2;
        this.flags2 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).getClass();
        // Only the first of the three flag words gets the lowest bit set. All three go through V
        // and follow the composer in field order.
        int updateChangedFlags = J.d_2.V(this.flags0 | 1);
        int updateChangedFlags2 = J.d_2.V(this.flags1);
        int updateChangedFlags3 = J.d_2.V(this.flags2);
        // Reading these two into locals does not change the call; the arguments still follow field
        // order.
        a_2 function0 = this.onScannerResetAction;
        o_2 style = this.style;
        ScreensKt.SettingsScreen(this.settings, this.stylusScale, this.onStylusScaleChange, this.onAutoAdvanceChange, this.onExitDelayChange, this.onDataSaverChange, this.onScreensaverChange, this.onThemeChange, this.onResetChange, this.onAsciiWidthChange, this.onAsciiPrinterChange, this.onIpAction, this.getCurrentTrackInfo, this.onSeedXtcAction, this.previewSettings, this.onIgnoredVendorsChange, this.onRatedHoursChange, this.onBorderedChange, this.onToggleServiceAction, this.onOpenBluetoothAction, this.onDebugAction, this.onScanAction, this.onTogglePseudoAction, this.onOpenLogAction, this.onSampleModeAction, this.onBarsStyleAction, this.onSegmentedStyleAction, function0, style, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
