/*
 * Replays SettingsScreen with everything captured at construction: the settings, the stylus hours,
 * the collection and wiim state, a modifier and the callbacks the controls call. None of these is
 * read or called here. invoke casts its Integer argument and calls getClass on it, which throws on
 * null, then passes everything on in field order.
 */
package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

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
    /**
     * A primitive copy, so the replay always passes the hours from construction time, never a
     * later reading.
     */
    public final double stylusHours;
    /**
     * The nine Function1 values from onToken to onSpotifyModes are passed in exactly this order.
     * Their argument types are erased, so nothing here checks what each callback accepts.
     */
    public final Function1 onToken;
    public final Function1 onUsername;
    public final Function1 onSilence;
    public final Function1 onSensitivity;
    public final Function1 onVisualizerContrast;
    public final Function1 onVisualizerStyle;
    public final Function1 onStylusRated;
    public final Function1 onSpotifyAutoOpen;
    public final Function1 onSpotifyModes;
    /**
     * Function0 actions such as onOpenLog take no arguments. invoke never runs any captured
     * callback itself; it only hands them on.
     */
    public final Function0 onOpenLog;
    /**
     * collection and wiim are held by reference, so if those objects change after construction,
     * the replay passes the changed objects.
     */
    public final CollectionState collection;
    public final Function0 onSyncCollection;
    public final SetupState wiim;
    public final Function1 onWiimHost;
    public final Function1 onWiimAutoOpen;
    public final Function1 onWiimTrigger;
    public final Function0 onTestWiim;
    public final Function0 onCaptureInput;
    public final Function0 onScanWiim;
    public final Function1 onPickDevice;
    /**
     * onFullScreenIntentSettings through onRefreshSetup are the six trailing Function0 values.
     * WiimSectionRestart captures the same ones in the same order.
     */
    public final Function0 onFullScreenIntentSettings;
    public final Function0 onOverlaySettings;
    public final Function0 onBatterySettings;
    public final Function0 onNotificationSettings;
    public final Function0 onSimulateSwitch;
    public final Function0 onRefreshSetup;
    public final Modifier modifier;
    /**
     * Three flag words travel together. changed, changed1 and changed2 fill the last three
     * SettingsScreen arguments in that order.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * There are 29 values, then three flag words. Thirteen are Function1 and eleven are Function0,
     * so swapping two of the same kind still compiles and wires a control to the wrong action.
     * onPickDevice is the lone Function1 among the trailing Function0 actions. The order must
     * match SettingsScreen's parameters.
     */
    public SettingsScreenRestart(UserSettings settings, double stylusHours, Function1 onToken, Function1 onUsername, Function1 onSilence, Function1 onSensitivity, Function1 onVisualizerContrast, Function1 onVisualizerStyle, Function1 onStylusRated, Function1 onSpotifyAutoOpen, Function1 onSpotifyModes, Function0 onOpenLog, CollectionState collection, Function0 onSyncCollection, SetupState wiim, Function1 onWiimHost, Function1 onWiimAutoOpen, Function1 onWiimTrigger, Function0 onTestWiim, Function0 onCaptureInput, Function0 onScanWiim, Function1 onPickDevice, Function0 onFullScreenIntentSettings, Function0 onOverlaySettings, Function0 onBatterySettings, Function0 onNotificationSettings, Function0 onSimulateSwitch, Function0 onRefreshSetup, Modifier modifier, int changed, int changed1, int changed2) {
        // Each field takes the parameter of the same name. invoke relies on these assignments to
        // wire every control to its own action.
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
        // A non-Composer first argument throws ClassCastException here, before any flags are
        // computed.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first of the three flag words gets the lowest bit set. All three go through updateChangedFlags
        // and follow the composer in field order.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Example: stored words 4, 0 and 0 reach updateChangedFlags as 5, 0 and 0.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Reading these two into locals does not change the call; the arguments still follow field
        // order.
        Function0 onRefreshSetup = this.onRefreshSetup;
        Modifier modifier = this.modifier;
        // The composer sits after modifier and before the three updated flag words, a position
        // fixed by SettingsScreen's parameter list.
        ScreensKt.SettingsScreen(this.settings, this.stylusHours, this.onToken, this.onUsername, this.onSilence, this.onSensitivity, this.onVisualizerContrast, this.onVisualizerStyle, this.onStylusRated, this.onSpotifyAutoOpen, this.onSpotifyModes, this.onOpenLog, this.collection, this.onSyncCollection, this.wiim, this.onWiimHost, this.onWiimAutoOpen, this.onWiimTrigger, this.onTestWiim, this.onCaptureInput, this.onScanWiim, this.onPickDevice, this.onFullScreenIntentSettings, this.onOverlaySettings, this.onBatterySettings, this.onNotificationSettings, this.onSimulateSwitch, onRefreshSetup, modifier, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
