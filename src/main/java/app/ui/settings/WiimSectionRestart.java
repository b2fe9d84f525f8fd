package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import L2.a_2;

import L2.c_2;

import kotlin.jvm.functions.Function2;

import app.cache.UserSettings;

import app.ui7.ScreensKt;

import app.selronix.SetupState;

import kotlin.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#WiimSection}.
 */
public final class WiimSectionRestart implements Function2 {
    public final UserSettings settings;
    public final SetupState wiim;
    public final c_2 onWiimHost;
    public final c_2 onWiimAutoOpen;
    public final c_2 onWiimTrigger;
    public final a_2 onTestWiim;
    public final a_2 onCaptureInput;
    public final a_2 onScanWiim;
    public final c_2 onPickDevice;
    public final a_2 onFullScreenIntentSettings;
    public final a_2 onOverlaySettings;
    public final a_2 onBatterySettings;
    public final a_2 onNotificationSettings;
    public final a_2 onSimulateSwitch;
    public final a_2 onRefreshSetup;
    public final int changed;
    public final int changed1;

    /**
     * Nine Function0 and four Function1 parameters share types, so swapping two of them still
     * compiles. Their order must match WiimSection's parameter list.
     */
    public WiimSectionRestart(UserSettings settings, SetupState wiim, c_2 onWiimHost, c_2 onWiimAutoOpen, c_2 onWiimTrigger, a_2 onTestWiim, a_2 onCaptureInput, a_2 onScanWiim, c_2 onPickDevice, a_2 onFullScreenIntentSettings, a_2 onOverlaySettings, a_2 onBatterySettings, a_2 onNotificationSettings, a_2 onSimulateSwitch, a_2 onRefreshSetup, int changed, int changed1) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets its lowest bit set; the second goes through updateChangedFlags without it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments are forwarded in field order, with the composer and both flag words last.
        ScreensKt.WiimSection(this.settings, this.wiim, this.onWiimHost, this.onWiimAutoOpen, this.onWiimTrigger, this.onTestWiim, this.onCaptureInput, this.onScanWiim, this.onPickDevice, this.onFullScreenIntentSettings, this.onOverlaySettings, this.onBatterySettings, this.onNotificationSettings, this.onSimulateSwitch, this.onRefreshSetup, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
