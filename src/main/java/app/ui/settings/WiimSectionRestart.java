/*
 * Replays WiimSection with the settings, the setup state and thirteen callbacks captured at
 * construction. invoke only unboxes its Integer argument and runs none of the callbacks itself.
 * The fields from wiim onward match the tail of SettingsScreenRestart's, so both restarts hand on
 * the same actions in the same order.
 */
package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import app.cache.UserSettings;

import app.ui7.ScreensKt;

import app.selronix.SetupState;

import kotlin.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#WiimSection}.
 */
public final class WiimSectionRestart implements Function2 {
    /**
     * Held by reference and handed on as the first argument.
     */
    public final UserSettings settings;
    public final SetupState wiim;
    public final Function1 onWiimHost;
    public final Function1 onWiimAutoOpen;
    public final Function1 onWiimTrigger;
    public final Function0 onTestWiim;
    public final Function0 onCaptureInput;
    public final Function0 onScanWiim;
    /**
     * onPickDevice is the fourth Function1. It sits between onScanWiim and the six trailing
     * Function0 actions.
     */
    public final Function1 onPickDevice;
    public final Function0 onFullScreenIntentSettings;
    public final Function0 onOverlaySettings;
    public final Function0 onBatterySettings;
    public final Function0 onNotificationSettings;
    public final Function0 onSimulateSwitch;
    public final Function0 onRefreshSetup;
    /**
     * Two flag words. For example, stored values 0 and 4 reach updateChangedFlags as 1 and 4.
     */
    public final int changed;
    public final int changed1;

    /**
     * Nine Function0 and four Function1 parameters share types, so swapping two of them still
     * compiles. Their order must match WiimSection's parameter list.
     */
    public WiimSectionRestart(UserSettings settings, SetupState wiim, Function1 onWiimHost, Function1 onWiimAutoOpen, Function1 onWiimTrigger, Function0 onTestWiim, Function0 onCaptureInput, Function0 onScanWiim, Function1 onPickDevice, Function0 onFullScreenIntentSettings, Function0 onOverlaySettings, Function0 onBatterySettings, Function0 onNotificationSettings, Function0 onSimulateSwitch, Function0 onRefreshSetup, int changed, int changed1) {
        // Each field takes the parameter of the same name. invoke relies on these assignments to
        // wire every control to its own action.
        this.settings = settings;
        this.wiim = wiim;
        this.onWiimHost = onWiimHost;
        this.onWiimAutoOpen = onWiimAutoOpen;
        this.onWiimTrigger = onWiimTrigger;
        this.onTestWiim = onTestWiim;
        this.onCaptureInput = onCaptureInput;
        this.onScanWiim = onScanWiim;
        this.onPickDevice = onPickDevice;
        this.onFullScreenIntentSettings = onFullScreenIntentSettings;
        this.onOverlaySettings = onOverlaySettings;
        this.onBatterySettings = onBatterySettings;
        this.onNotificationSettings = onNotificationSettings;
        this.onSimulateSwitch = onSimulateSwitch;
        this.onRefreshSetup = onRefreshSetup;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A non-Composer first argument throws ClassCastException, and a null or non-Integer
        // second argument throws before WiimSection is reached.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets its lowest bit set; the second goes through updateChangedFlags without it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Example: a changed1 of 6 stays 6, because bit 0 is not forced on this word.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments are forwarded in field order, with the composer and both flag words last.
        ScreensKt.WiimSection(this.settings, this.wiim, this.onWiimHost, this.onWiimAutoOpen, this.onWiimTrigger, this.onTestWiim, this.onCaptureInput, this.onScanWiim, this.onPickDevice, this.onFullScreenIntentSettings, this.onOverlaySettings, this.onBatterySettings, this.onNotificationSettings, this.onSimulateSwitch, this.onRefreshSetup, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
