/*
 * Immutable row for one track in a side listing: its position label, its title, an optional
 * duration in seconds, its SideRole, an optional progress fraction and optional remaining seconds.
 */
package app.display;

import java.util.Objects;

public final class SideLine {
    public final String position;
    public final String title;
    public final Integer durationSeconds;
    public final SideRole role;
    public final Float progress;
    public final Double remainingSeconds;

    public SideLine(String position, String title, Integer durationSeconds, SideRole role,
                    Float progress, Double remainingSeconds) {
        this.position = position;
        this.title = title;
        this.durationSeconds = durationSeconds;
        this.role = role;
        this.progress = progress;
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SideLine)) {
            return false;
        }
        SideLine that = (SideLine) other;
        // role is compared by enum identity. The boxed numbers go through Objects.equals, so a
        // missing duration or progress equals another missing one.
        return Objects.equals(position, that.position)
                && Objects.equals(title, that.title)
                && Objects.equals(durationSeconds, that.durationSeconds)
                && role == that.role
                && Objects.equals(progress, that.progress)
                && Objects.equals(remainingSeconds, that.remainingSeconds);
    }

    @Override
    public int hashCode() {
        // position, title and role are hashed through direct calls and must be non-null. The three
        // optional numbers hash as 0 when null.
        int result = position.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + Objects.hashCode(durationSeconds);
        result = result * 31 + role.hashCode();
        result = result * 31 + Objects.hashCode(progress);
        result = result * 31 + Objects.hashCode(remainingSeconds);
        return result;
    }

    @Override
    public String toString() {
        return "SideLine(position=" + position + ", title=" + title + ", durationSeconds=" + durationSeconds
                + ", role=" + role + ", progress=" + progress + ", remainingSeconds=" + remainingSeconds + ")";
    }
}
