/*
 * Single stage value for the idle stage; the private constructor keeps INSTANCE the only one, so
 * identity equality is enough.
 */
package app.selronix;

/** Not listening: the collection's covers drift behind the clock and the record of the day. */
public final class IdleMessage extends StageState {
    public static final IdleMessage INSTANCE = new IdleMessage();

    private IdleMessage() {
    }

    @Override
    public String toString() {
        return "IdleMessage";
    }
}
