package g3;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.UnknownFieldException;

/**
 * Stand-in for kotlinx.serialization.UnknownFieldException(index). The real class is final, so this
 * one extends its parent, SerializationException, and carries the real exception's message.
 */
public final class d_2 extends SerializationException {
    public d_2(int index) {
        super(new UnknownFieldException(index).getMessage());
    }
}
