package app.ui.settings;

import J.p_2;

import L2.a_2;

import L2.Function2;

import app.discovery.WiimDevice;

import app.ui7.ScreensKt;

import y2.Unit;

/**
 * Restartable wrapper that forwards its captures to {@link ScreensKt#DeviceRow}.
 */
public final class DeviceRowRestart implements Function2 {
    public final WiimDevice device;
    public final boolean checked;
    public final a_2 onToggle;
    public final int changed;

    /**
     * checked is captured as a primitive, so DeviceRow always gets the value from construction
     * time.
     */
    public DeviceRowRestart(WiimDevice wiimDevice, boolean z, a_2 function0, int i) {
        this.device = wiimDevice;
        this.checked = z;
        this.onToggle = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Integer) obj2).intValue();
        // The stored flags get the lowest bit set before V.
        int updateChangedFlags = J.d_2.V(this.changed | 1);
        ScreensKt.DeviceRow(this.device, this.checked, this.onToggle, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
