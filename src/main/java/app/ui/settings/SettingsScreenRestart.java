package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import L2.a_2;

import L2.c_2;

import kotlin.jvm.functions.Function2;

import V.o_2;

import app.cache.CollectionState;

import app.cache.UserSettings;

import app.ui7.ScreensKt;

import app.selronix.SetupState;

import kotlin.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#SettingsScreen}.
 */
public final class SettingsScreenRestart implements Function2 {
    public final UserSettings settings;
    public final double stylusHours;
    public final c_2 onToken;
    public final c_2 onUsername;
    public final c_2 onSilence;
    public final c_2 onSensitivity;
    public final c_2 onVisualizerContrast;
    public final c_2 onVisualizerStyle;
    public final c_2 onStylusRated;
    public final c_2 onSpotifyAutoOpen;
    public final c_2 onSpotifyModes;
    public final a_2 onOpenLog;
    public final CollectionState collection;
    public final a_2 onSyncCollection;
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
    public final o_2 modifier;
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * There are 29 values, then three flag words. Thirteen are Function1 and eleven are Function0,
     * so swapping two of the same kind still compiles and wires a control to the wrong action.
     * onPickDevice is the lone Function1 among the trailing Function0 actions. The order must
     * match SettingsScreen's parameters.
     */
    public SettingsScreenRestart(UserSettings settings, double stylusHours, c_2 onToken, c_2 onUsername, c_2 onSilence, c_2 onSensitivity, c_2 onVisualizerContrast, c_2 onVisualizerStyle, c_2 onStylusRated, c_2 onSpotifyAutoOpen, c_2 onSpotifyModes, a_2 onOpenLog, CollectionState collection, a_2 onSyncCollection, SetupState wiim, c_2 onWiimHost, c_2 onWiimAutoOpen, c_2 onWiimTrigger, a_2 onTestWiim, a_2 onCaptureInput, a_2 onScanWiim, c_2 onPickDevice, a_2 onFullScreenIntentSettings, a_2 onOverlaySettings, a_2 onBatterySettings, a_2 onNotificationSettings, a_2 onSimulateSwitch, a_2 onRefreshSetup, o_2 modifier, int changed, int changed1, int changed2) {
        this.settings = settings;
        this.stylusHours = stylusHours;
        this.onToken = onToken;
        this.onUsername = onUsername;
        this.onSilence = onSilence;
        this.onSensitivity = onSensitivity;
        this.onVisualizerContrast = onVisualizerContrast;
        this.onVisualizerStyle = onVisualizerStyle;
        this.onStylusRated = onStylusRated;
        this.onSpotifyAutoOpen = onSpotifyAutoOpen;
        this.onSpotifyModes = onSpotifyModes;
        this.onOpenLog = onOpenLog;
        this.collection = collection;
        this.onSyncCollection = onSyncCollection;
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
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first of the three flag words gets the lowest bit set. All three go through updateChangedFlags
        // and follow the composer in field order.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Reading these two into locals does not change the call; the arguments still follow field
        // order.
        a_2 onRefreshSetup = this.onRefreshSetup;
        o_2 modifier = this.modifier;
        ScreensKt.SettingsScreen(this.settings, this.stylusHours, this.onToken, this.onUsername, this.onSilence, this.onSensitivity, this.onVisualizerContrast, this.onVisualizerStyle, this.onStylusRated, this.onSpotifyAutoOpen, this.onSpotifyModes, this.onOpenLog, this.collection, this.onSyncCollection, this.wiim, this.onWiimHost, this.onWiimAutoOpen, this.onWiimTrigger, this.onTestWiim, this.onCaptureInput, this.onScanWiim, this.onPickDevice, this.onFullScreenIntentSettings, this.onOverlaySettings, this.onBatterySettings, this.onNotificationSettings, this.onSimulateSwitch, onRefreshSetup, modifier, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
