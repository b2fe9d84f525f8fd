/*
 * Holds the state of a recognised play: the base title comes from the play's title, and the screen
 * adds the time left, the progress, the pause flag with its start time, and the reading time now.
 * Equality and hashing cover all of these plus the base levels, readout and notice.
 */
package app.screen;

import app.display.ActivePlay;
import app.display.ListenHud;
import app.selronix.ListeningStatus;

import java.util.List;
import java.util.Objects;

/**
 * A recognised record playing: the play, the time left on the side and the progress through it
 * (each null when unknown), whether the play is paused and since when, and the time it was read.
 */
public final class PlayingScreen extends ListeningStatus {
    public final ActivePlay play;
    public final Double remaining;
    public final Float progress;
    public final boolean paused;
    public final Long pausedAt;
    public final long now;

    public PlayingScreen(List levels, ActivePlay play, Double remaining, Float progress, ListenHud hud,
                         boolean paused, Long pausedAt, long now, String notice) {
        // play must not be null, as its title is read before any field is set.
        super(play.title, levels, hud, notice);
        this.play = play;
        this.remaining = remaining;
        this.progress = progress;
        this.paused = paused;
        this.pausedAt = pausedAt;
        this.now = now;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayingScreen)) return false;
        PlayingScreen that = (PlayingScreen) other;
        // now is compared too, so two screens for the same play read at different times are never
        // equal.
        return paused == that.paused && now == that.now && Objects.equals(play, that.play)
                && Objects.equals(remaining, that.remaining) && Objects.equals(progress, that.progress)
                && Objects.equals(pausedAt, that.pausedAt) && Objects.equals(levels, that.levels)
                && Objects.equals(hud, that.hud) && Objects.equals(notice, that.notice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(levels, play, remaining, progress, hud, paused, pausedAt, now, notice);
    }

    @Override
    public String toString() {
        return "PlayingScreen(play=" + play + ", remaining=" + remaining + ", progress=" + progress + ", paused="
                + paused + ", pausedAt=" + pausedAt + ", now=" + now + ", notice=" + notice + ")";
    }
}
