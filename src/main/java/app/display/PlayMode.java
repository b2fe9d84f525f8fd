/*
 * The three modes a PositionResult carries in its mode field.
 */
package app.display;

public enum PlayMode {
    COUNTDOWN,
    TRACK_OF_TOTAL,
    UNKNOWN
}
