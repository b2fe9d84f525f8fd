/*
 * A function over SessionState that builds the flip prompt from the current play's side and the
 * given level readings. It returns a new state in the FLIP phase with no play.
 */
package app.service.jobs;

import app.display.ActivePlay;
import app.display.ListenHud;
import app.display.PlaybackState;
import app.display.SessionState;

import kotlin.jvm.functions.Function1;

/**
 * Switches the session to FLIP with a message that the side has run out, and records the hud
 * signals.
 */
public final class FlipSideUpdate implements Function1 {
    public final double rms;
    public final double gate;
    public final double baseline;

    public FlipSideUpdate(double rms, double gate, double baseline) {
        this.rms = rms; this.gate = gate; this.baseline = baseline;
    }

    @Override
    public final Object invoke(Object o) {
        SessionState s = (SessionState) o;
        ActivePlay active = s.play;
        String ended = active == null ? null : active.side;
        // A missing play or side gives "It's quiet."; side "A" gives "Side A has run out."
        String message = ended == null ? "It's quiet." : "Side " + ended + " has run out.";
        ListenHud cur = s.hud;
        // The hud stage label becomes "Flip me", and the three readings replace the current ones.
        ListenHud hud = ListenHud.copy(cur, "Flip me", rms, gate, baseline, null, null, 112);
        // Passes null for the play, so the returned state no longer carries the ended play.
        return SessionState.copy(s, PlaybackState.FLIP, null, 0.0f, null, false, false, message,
                hud, false, null, false, false, 3886);
    }
}
