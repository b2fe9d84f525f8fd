/*
 * Turns a Boolean request result into a conditional call: the result decides whether the stored
 * Function0 runs.
 */
package app.ui.launch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Result handler of a permission request: runs the action once the permission was granted, and
 * does nothing when it was refused. The kind is the lambda's number (7: the WiiM network scan).
 */
public final class LauncherCallbacks implements Function1 {
    public final int kind;
    public final Function0 onGranted;

    public LauncherCallbacks(int kind, Function0 onGranted) {
        this.kind = kind;
        this.onGranted = onGranted;
    }

    @Override
    public Object invoke(Object granted) {
        // Boolean.TRUE.equals treats null or any non-Boolean result as a refusal, so onGranted
        // runs only for exactly true.
        if (Boolean.TRUE.equals(granted)) {
            onGranted.invoke();
        }
        return Unit.INSTANCE;
    }
}
