package app.display;

/** A line's place in the list: already played, now playing, or still to come. */
public enum SideRole {
    /**
     * SideLine compares roles by identity and needs a non-null role for hashing.
     */
    PLAYED,
    CURRENT,
    UPCOMING
}
