package codecs;

import decoding.ValueReader;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import serial.ValueSerializer;
import writing.ValueWriter;

/**
 * Invented name for kotlinx.serialization.internal.GeneratedSerializer. The real serialize and
 * deserialize hand on to the ones taking the wrapped encoder and decoder.
 */
public interface ClassSerializer extends ValueSerializer, GeneratedSerializer<Object> {
    void serialize(ValueWriter writer, Object value);

    Object deserialize(ValueReader reader);

    @Override
    ValueSerializer[] childSerializers();

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(new ValueWriter(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize(new ValueReader(decoder));
    }
}
