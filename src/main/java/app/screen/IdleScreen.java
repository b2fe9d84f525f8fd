/*
 * Holds the idle state, whose base title comes from the readout's stageLabel and whose notice is
 * always null.
 */
package app.screen;

import app.display.ListenHud;
import app.selronix.ListeningStatus;

import java.util.List;
import java.util.Objects;

/** Not listening while away from the record player: the dimmed idle screen. */
public final class IdleScreen extends ListeningStatus {
    public IdleScreen(List levels, ListenHud hud) {
        // hud must not be null, since its stageLabel is read here.
        super(hud.stageLabel, levels, hud, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IdleScreen)) return false;
        IdleScreen that = (IdleScreen) other;
        // Title and notice follow from hud or are fixed, so comparing levels and hud is enough.
        return Objects.equals(levels, that.levels) && Objects.equals(hud, that.hud);
    }

    @Override
    public int hashCode() {
        return Objects.hash(levels, hud);
    }

    @Override
    public String toString() {
        return "IdleScreen(levels=" + levels + ", hud=" + hud + ")";
    }
}
