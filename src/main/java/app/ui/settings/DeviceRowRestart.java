/*
 * Replays DeviceRow with the device, selection flag and select action captured at construction.
 * invoke casts its first argument to Composer and only unboxes the Integer, which throws if it is
 * null.
 */
package app.ui.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.discovery.WiimDevice;

import app.ui7.ScreensKt;

import kotlin.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#DeviceRow}.
 */
public final class DeviceRowRestart implements Function2 {
    /**
     * device and onSelect are held by reference, so the replay passes the same objects that the
     * first call received.
     */
    public final WiimDevice device;
    public final boolean selected;
    public final Function0 onSelect;
    public final int changed;

    /**
     * selected is captured as a primitive, so DeviceRow always gets the value from construction
     * time.
     */
    public DeviceRowRestart(WiimDevice device, boolean selected, Function0 onSelect, int changed) {
        this.device = device;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get the lowest bit set before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go device, selected, onSelect, then the composer and flags, in DeviceRow's
        // parameter order.
        ScreensKt.DeviceRow(this.device, this.selected, this.onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
