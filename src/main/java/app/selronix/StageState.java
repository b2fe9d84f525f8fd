package app.selronix;

/**
 * What the stage (the now screen's big area) shows: ReadyMessage (the dark idle stage),
 * ErrorMessage (the covers and clock of a stopped player), ListeningMessage, CountdownMessage (a
 * record playing) or ResultMessage (the side ran out: flip it). The main screen builds one from
 * the listening status.
 */
public abstract class StageState {
    StageState() {
    }
}
