package app.ui.settings;

import J.p_2;

import L2.Function0;

import L2.Function1;

import L2.Function2;

import V.o_2;

import app.cache.SettingsViewState;

import app.cache.UserSettings;

import app.ui7.ScreensKt;

import app.selronix.PlayMode;

import y2.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#SettingsScreen}.
 */
public final class SettingsScreenContent implements Function2 {
    public final UserSettings settings;
    public final double stylusScale;
    public final Function1 onStylusScaleChange;
    public final Function1 onAutoAdvanceChange;
    public final Function1 onExitDelayChange;
    public final Function1 onDataSaverChange;
    public final Function1 onScreensaverChange;
    public final Function1 onThemeChange;
    public final Function1 onResetChange;
    public final Function1 onAsciiWidthChange;
    public final Function1 onAsciiPrinterChange;
    public final Function0 onIpAction;
    public final SettingsViewState getCurrentTrackInfo;
    public final Function0 onSeedXtcAction;
    public final PlayMode previewSettings;
    public final Function1 onIgnoredVendorsChange;
    public final Function1 onRatedHoursChange;
    public final Function1 onBorderedChange;
    public final Function0 onToggleServiceAction;
    public final Function0 onOpenBluetoothAction;
    public final Function0 onDebugAction;
    public final Function1 onScanAction;
    public final Function0 onTogglePseudoAction;
    public final Function0 onOpenLogAction;
    public final Function0 onSampleModeAction;
    public final Function0 onBarsStyleAction;
    public final Function0 onSegmentedStyleAction;
    public final Function0 onScannerResetAction;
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
    public SettingsScreenContent(UserSettings userSettings, double d, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function1 function19, Function0 function0, SettingsViewState settingsViewState, Function0 function02, PlayMode playMode, Function1 function110, Function1 function111, Function1 function112, Function0 function03, Function0 function04, Function0 function05, Function1 function113, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, o_2 modifierHolder, int i, int i2, int i3) {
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
        this.getCurrentTrackInfo = settingsViewState;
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
        Function0 function0 = this.onScannerResetAction;
        o_2 style = this.style;
        ScreensKt.SettingsScreen(this.settings, this.stylusScale, this.onStylusScaleChange, this.onAutoAdvanceChange, this.onExitDelayChange, this.onDataSaverChange, this.onScreensaverChange, this.onThemeChange, this.onResetChange, this.onAsciiWidthChange, this.onAsciiPrinterChange, this.onIpAction, this.getCurrentTrackInfo, this.onSeedXtcAction, this.previewSettings, this.onIgnoredVendorsChange, this.onRatedHoursChange, this.onBorderedChange, this.onToggleServiceAction, this.onOpenBluetoothAction, this.onDebugAction, this.onScanAction, this.onTogglePseudoAction, this.onOpenLogAction, this.onSampleModeAction, this.onBarsStyleAction, this.onSegmentedStyleAction, function0, style, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
