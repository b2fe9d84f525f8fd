package app.selronix;

/** Not listening: the collection's covers drift behind the clock and the record of the day. */
public final class ErrorMessage extends StageState {
    public static final ErrorMessage INSTANCE = new ErrorMessage();

    private ErrorMessage() {
    }

    @Override
    public String toString() {
        return "ErrorMessage";
    }
}
