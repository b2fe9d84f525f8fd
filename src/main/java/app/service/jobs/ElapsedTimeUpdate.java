/*
 * A function over SessionState that returns a copy in which the active play's paused accumulated
 * time has grown by stepMs.
 */
package app.service.jobs;

import app.display.ActivePlay;
import app.display.SessionState;

import kotlin.jvm.functions.Function1;

/**
 * Adds a fixed step to the accumulated time of the active play, if there is one.
 */
public final class ElapsedTimeUpdate implements Function1 {
    public final long stepMs;

    public ElapsedTimeUpdate(long stepMs) { this.stepMs = stepMs; }

    @Override
    public final Object invoke(Object o) {
        SessionState s = (SessionState) o;
        ActivePlay active = s.play;
        // When there is no active play, the play argument is null. Otherwise, for example, 1200 ms
        // accumulated plus a 125 ms step becomes 1325.
        return SessionState.copy(s, null, active == null ? null : ActivePlay.copyWith(active,
                null, null, null, null, null, null, null, 0L, 0.0, null, null, null, null, null,
                null, null, null, null, active.pausedAccumulatedMs + stepMs, 0.0, 125829119),
                0.0f, null, false, false, null, null, false, null, false, false, 3325);
    }
}
