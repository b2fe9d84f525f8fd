package app.selronix;

/** Away from the record player: the stage is a dark, empty box. */
public final class ReadyMessage extends StageState {
    public static final ReadyMessage INSTANCE = new ReadyMessage();

    private ReadyMessage() {
    }

    @Override
    public String toString() {
        return "ReadyMessage";
    }
}
