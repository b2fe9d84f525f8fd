/*
 * Holds the listening state as one level value and a title that doubles as the base status title,
 * beside the base levels, readout and notice.
 */
package app.screen;

import app.display.ListenHud;
import app.selronix.ListeningStatus;

import java.util.List;
import java.util.Objects;

/** Listening with nothing recognised yet (or playing with no record known): level and title. */
public final class StatusScreen extends ListeningStatus {
    public final float level;
    public final String title;

    public StatusScreen(List levels, float level, String title, ListenHud hud, String notice) {
        super(title, levels, hud, notice);
        this.level = level;
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StatusScreen)) return false;
        StatusScreen that = (StatusScreen) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the boxed Float that hashCode uses.
        return Float.compare(level, that.level) == 0 && Objects.equals(title, that.title)
                && Objects.equals(levels, that.levels) && Objects.equals(hud, that.hud)
                && Objects.equals(notice, that.notice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(levels, level, title, hud, notice);
    }

    @Override
    public String toString() {
        return "StatusScreen(levels=" + levels + ", level=" + level + ", title=" + title + ", hud=" + hud
                + ", notice=" + notice + ")";
    }
}
