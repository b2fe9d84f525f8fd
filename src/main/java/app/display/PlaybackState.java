/*
 * Four playback states: stopped, listening, playing and flip.
 */
package app.display;

public enum PlaybackState {
    STOPPED,
    LISTENING,
    PLAYING,
    FLIP
}
