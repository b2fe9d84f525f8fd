/*
 * Runs one of three click behaviours chosen by the variant. The three untyped fields mean
 * different things in each branch, so their runtime types must match the variant. A mismatch fails
 * only when invoke casts them, with a ClassCastException, not at construction. Every branch that
 * finishes returns Unit.INSTANCE.
 */
package app.ui.settings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import app.discovery.WiimDevice;

import kotlin.Unit;

/**
 * Click handlers: copies the log text to the clipboard (0), runs the action once the nearby Wi-Fi
 * permission is granted or asks for it (1), or selects a device (other).
 */
public final class ClickAction implements Function0 {
    /**
     * Any value other than 0 or 1, including a negative one, takes the device-selection branch.
     */
    public final int variant;
    /**
     * The receiver is a Context for variants 0 and 1 and a WiimDevice otherwise. The argument is
     * the clip text, a Function0 or a Function1 taking the device. The target is a MutableState
     * for variants 0 and default, and a d.e_2 for variant 1.
     */
    public final Object receiver;
    public final Object argument;
    public final Object target;

    /**
     * The constructor stores the values without checking them.
     */
    public ClickAction(Object receiver, Object argument, Object target, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.variant) {
            // The clip is set first. The flag state is set to TRUE only if that call returns
            // normally.
            case 0:
                ((Context) this.receiver).getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("Vinyl Now Playing log", (String) this.argument));
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) this.receiver;
                // Without the grant the permission is requested instead of running the action.
                if (ContextCompat.checkSelfPermission(context, "android.permission.NEARBY_WIFI_DEVICES") == PackageManager.PERMISSION_GRANTED) {
                    ((Function0) this.argument).invoke();
                } else {
                    // This launcher field may be null.
                    ActivityResultLauncher launcher = ((d.e_2) this.target).f.a;
                    if (launcher != null) {
                        launcher.launch("android.permission.NEARBY_WIFI_DEVICES");
                        unit = Unit.INSTANCE;
                    } else {
                        // A null unit marks a missing launcher, so the check below turns it into
                        // an IllegalStateException instead of a silent no-op.
                        unit = null;
                    }
                    if (unit == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                }
                // When the permission is requested, the action is not run in this call.
                return Unit.INSTANCE;
            default:
                // The host is written into the state before the callback runs, so anything reading
                // that state during the callback already sees the new host.
                WiimDevice device = (WiimDevice) this.receiver;
                String host = device.host;
                ((MutableState) this.target).setValue(host);
                ((Function1) this.argument).invoke(device);
                return Unit.INSTANCE;
        }
    }
}
