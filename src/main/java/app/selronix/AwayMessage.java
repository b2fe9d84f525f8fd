/*
 * Single stage value for the dark, empty stage; the private constructor keeps INSTANCE the only
 * one, so equality falls to identity.
 */
package app.selronix;

/** Away from the record player: the stage is a dark, empty box. */
public final class AwayMessage extends StageState {
    public static final AwayMessage INSTANCE = new AwayMessage();

    private AwayMessage() {
    }

    @Override
    public String toString() {
        return "AwayMessage";
    }
}
