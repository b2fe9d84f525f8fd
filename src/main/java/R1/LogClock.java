package R1;

import java.time.LocalTime;

/** The app's clock lambdas, chosen by kind; kind 7 is the activity log's clock. */
public final class LogClock implements L2.a_2 {
    public final int kind;

    public LogClock(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b() {
        return LocalTime.now();
    }
}
