package serial;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.UnknownFieldException;

/**
 * Invented name for kotlinx.serialization.UnknownFieldException(index). The real class is final, so
 * this one extends its parent, SerializationException, and carries the real exception's message.
 */
public final class UnexpectedIndexException extends SerializationException {
    public UnexpectedIndexException(int index) {
        super(new UnknownFieldException(index).getMessage());
    }
}
