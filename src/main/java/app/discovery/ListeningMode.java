/*
 * Enumerates three listening modes. No behaviour is attached to them here.
 */
package app.discovery;

public enum ListeningMode {
    NONE,
    START_LISTENING_ONLY,
    RAISE
}
