/*
 * Enumerates three zone transitions: none, entered and left. No behaviour is attached to them
 * here.
 */
package app.discovery;

public enum ZoneTransition {
    NONE,
    ENTERED,
    LEFT
}
