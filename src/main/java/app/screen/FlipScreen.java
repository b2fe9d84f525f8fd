/*
 * Holds the screen state for a side that has run out: the record's artist, album and side plus the
 * prompt, which is also passed to the base status as its title. Equality and hashing use every own
 * field together with the base levels, hud and notice.
 */
package app.screen;

import app.display.ListenHud;
import app.selronix.ListeningStatus;

import java.util.List;
import java.util.Objects;

/** The side ran out: the record (each part null when unknown) and the prompt to turn it over. */
public final class FlipScreen extends ListeningStatus {
    public final String artist;
    public final String album;
    public final String side;
    public final String prompt;

    public FlipScreen(List levels, String artist, String album, String side, String prompt, ListenHud hud, String notice) {
        super(prompt, levels, hud, notice);
        this.artist = artist;
        this.album = album;
        this.side = side;
        this.prompt = prompt;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlipScreen)) return false;
        FlipScreen that = (FlipScreen) other;
        return Objects.equals(artist, that.artist) && Objects.equals(album, that.album)
                && Objects.equals(side, that.side) && Objects.equals(prompt, that.prompt)
                && Objects.equals(levels, that.levels) && Objects.equals(hud, that.hud)
                && Objects.equals(notice, that.notice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(levels, artist, album, side, prompt, hud, notice);
    }

    @Override
    public String toString() {
        // levels and hud are left out here, so two unequal screens can print the same text.
        return "FlipScreen(artist=" + artist + ", album=" + album + ", side=" + side + ", prompt=" + prompt
                + ", notice=" + notice + ")";
    }
}
