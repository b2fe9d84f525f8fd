/*
 * Holds the not-listening home state: a title, which also becomes the base status title, together
 * with the base levels, readout and notice; equality, hashing and toString all cover these same
 * four values.
 */
package app.screen;

import app.display.ListenHud;
import app.selronix.ListeningStatus;

import java.util.List;
import java.util.Objects;

/** Not listening: the home screen with the session's title ("Ready"). */
public final class HomeScreen extends ListeningStatus {
    public final String title;

    /**
     * One argument fills both this title and the base title, so the two never differ.
     */
    public HomeScreen(String title, List levels, ListenHud hud, String notice) {
        super(title, levels, hud, notice);
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HomeScreen)) return false;
        HomeScreen that = (HomeScreen) other;
        return Objects.equals(title, that.title) && Objects.equals(levels, that.levels)
                && Objects.equals(hud, that.hud) && Objects.equals(notice, that.notice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, levels, hud, notice);
    }

    @Override
    public String toString() {
        return "HomeScreen(title=" + title + ", levels=" + levels + ", hud=" + hud + ", notice=" + notice + ")";
    }
}
