/*
 * Closed family of stage values: the package-private constructor means only classes in
 * app.selronix can extend it.
 */
package app.selronix;

/**
 * What the stage (the now screen's big area) shows: AwayMessage (the dark idle stage),
 * IdleMessage (the covers and clock of a stopped player), ListeningMessage, CountdownMessage (a
 * record playing) or FlipMessage (the side ran out: flip it). The main screen builds one from
 * the listening status.
 */
public abstract class StageState {
    StageState() {
    }
}
