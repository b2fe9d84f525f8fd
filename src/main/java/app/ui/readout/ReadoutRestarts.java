/*
 * Lets one Function2 class replay either of two readout composables with four arguments captured
 * as Objects. kind picks the target, and the casts at each call give the four slots their types.
 * The composer arrives as the first argument and the second is ignored.
 */
package app.ui.readout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.display.ListenHud;
import app.display.Lyrics;
import app.selronix.CountdownMessage;
import app.ui7.ScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas of the now-playing readout: kind 1 composes NowPlayingPanel again and kind 2
 * LiveMeter, with the captured arguments and the captured change flags with bit 0 set.
 */
public final class ReadoutRestarts implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int kind;

    public ReadoutRestarts(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Both branches share this result. For example, stored flags 6 become 7 before
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 1) {
            ScreensKt.NowPlayingPanel((CountdownMessage) first, (ComposableLambdaImpl) second, (String) third, (Lyrics) fourth,
                    (Composer) composer, flags);
        } else {
            // Any kind other than 1 lands here, so the slots must then hold a String, a ListenHud,
            // a Double and a Modifier, or the casts throw ClassCastException.
            ScreensKt.LiveMeter((String) first, (ListenHud) second, (Double) third, (Modifier) fourth,
                    (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
