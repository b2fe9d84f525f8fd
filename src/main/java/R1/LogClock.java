/*
 * Returns the current local time on every invocation; kind is stored, but invoke returns
 * LocalTime.now() whatever its value.
 */
package R1;

import java.time.LocalTime;

import kotlin.jvm.functions.Function0;

/** The app's clock lambdas, chosen by kind; kind 7 is the activity log's clock. */
public final class LogClock implements Function0 {
    public final int kind;

    public LogClock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return LocalTime.now();
    }
}
