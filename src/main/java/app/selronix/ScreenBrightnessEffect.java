/*
 * Coroutine effect that sets the activity window's brightness and keep-screen-on flag from two
 * settings and, in timed mode, from the hour of day. invoke builds a fresh copy bound to the given
 * continuation through create and runs its body at once; the body never suspends. A context that
 * is not an Activity turns the run into a no-op.
 */
package app.selronix;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import continuation.Continuation;
import coroutines.SuspendBlock;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.TimeZone;

public final class ScreenBrightnessEffect extends SuspendBlock implements Function2<Object, Object, Object> {
    public final Context context;
    public final boolean useSystemBrightness;
    public final boolean keepScreenOn;

    public ScreenBrightnessEffect(Context context, boolean useSystemBrightness, boolean keepScreenOn, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.useSystemBrightness = useSystemBrightness;
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenBrightnessEffect) create((Continuation) obj2, (async.CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ScreenBrightnessEffect(this.context, this.useSystemBrightness, this.keepScreenOn, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Activity windowActivity;
        ResultKt.throwOnFailure(obj);
        Context context = this.context;
        boolean isActivity = context instanceof Activity;
        Unit unit = Unit.INSTANCE;
        if (isActivity) {
            windowActivity = (Activity) context;
        } else {
            windowActivity = null;
        }
        // Only an Activity provides a window here, so application or service contexts leave
        // brightness and flags untouched.
        if (windowActivity == null) {
            return unit;
        }
        WindowManager.LayoutParams attributes = windowActivity.getWindow().getAttributes();
        // The clock is read once per run, so the timed value does not change when the hour crosses
        // a boundary until the effect runs again.
        long currentTimeMillis = System.currentTimeMillis();
        TimeZone timeZoneDefault = TimeZone.getDefault();
        Intrinsics.checkNotNullParameter(timeZoneDefault, "timeZone");
        float brightness;
        // keepScreenOn is tested first and wins when both flags are true. The -1.0 in the system
        // branch is the platform value for using the user's preferred brightness.
        if (this.keepScreenOn) {
            brightness = 0.0f;
        } else if (this.useSystemBrightness) {
            brightness = -1.0f;
        } else {
            Calendar calendar = Calendar.getInstance(timeZoneDefault);
            calendar.setTimeInMillis(currentTimeMillis);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Dimmer outside 07:00-22:00
            brightness = (hour < 22 && hour >= 7) ? 0.42f : 0.18f;
        }
        attributes.screenBrightness = brightness;
        // Changing the attributes object alone has no effect; setAttributes applies it to the
        // window.
        windowActivity.getWindow().setAttributes(attributes);
        if (this.useSystemBrightness || this.keepScreenOn) {
            // The timed mode clears FLAG_KEEP_SCREEN_ON, so the screen sleeps again.
            windowActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            windowActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        return unit;
    }
}
