/*
 * Immutable stage value for a playing record, compared field by field. equals and hashCode both
 * cover all six fields, so two messages that differ only in positionMs or rms are unequal, while
 * toString leaves out hud and rms.
 */
package app.selronix;

import app.display.ActivePlay;
import app.display.ListenHud;

import java.util.Objects;

/**
 * A record playing: the play, the time it is shown at (positionMs, wall-clock ms) or the time it
 * was paused at (frozenPositionMs, null while it plays), the status line under it, and the
 * listening readout: the hud and, as rms, the seconds left on the side that the meter header shows.
 */
public final class CountdownMessage extends StageState {
    public final ActivePlay play;
    public final long positionMs;
    /**
     * Boxed so that null can mark a play that is not paused; Objects.equals treats two nulls as a
     * match.
     */
    public final Long frozenPositionMs;
    public final String statusLine;
    public final ListenHud hud;
    /**
     * Boxed and may be null; two null readings compare equal through Objects.equals.
     */
    public final Double rms;

    public CountdownMessage(ActivePlay play, long positionMs, Long frozenPositionMs, String statusLine, ListenHud hud, Double rms) {
        this.play = play;
        this.positionMs = positionMs;
        this.frozenPositionMs = frozenPositionMs;
        this.statusLine = statusLine;
        this.hud = hud;
        this.rms = rms;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CountdownMessage)) return false;
        CountdownMessage that = (CountdownMessage) other;
        // positionMs is a primitive compared with ==; the other fields go through Objects.equals,
        // which accepts null on either side.
        return positionMs == that.positionMs && Objects.equals(play, that.play)
                && Objects.equals(frozenPositionMs, that.frozenPositionMs) && Objects.equals(statusLine, that.statusLine)
                && Objects.equals(hud, that.hud) && Objects.equals(rms, that.rms);
    }

    @Override
    public int hashCode() {
        return Objects.hash(play, positionMs, frozenPositionMs, statusLine, hud, rms);
    }

    @Override
    public String toString() {
        return "CountdownMessage(play=" + play + ", positionMs=" + positionMs + ", frozenPositionMs=" + frozenPositionMs
                + ", statusLine=" + statusLine + ")";
    }
}
