package writing;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Invented name for kotlinx.serialization.json's StreamingJsonEncoder (an Encoder that is also the
 * CompositeEncoder of the structure it writes), wrapping the real encoder the serializer was given.
 */
public final class ValueWriter {
    private final Encoder encoder;
    private final CompositeEncoder output;

    public ValueWriter(Encoder encoder) {
        this(encoder, null);
    }

    private ValueWriter(Encoder encoder, CompositeEncoder output) {
        this.encoder = encoder;
        this.output = output;
    }

    public ValueWriter beginStructure(SerialDescriptor descriptor) {
        // The writer returned holds no Encoder, so calling beginStructure on it throws a
        // NullPointerException, and the outer writer holds no CompositeEncoder, so its element
        // methods throw; StreamingJsonEncoder is both at once and can nest structures.
        return new ValueWriter(null, encoder.beginStructure(descriptor));
    }

    public void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        output.encodeStringElement(descriptor, index, value);
    }

    /** R8 dropped the element index: the JSON encoders answer encodeDefaults for every element. */
    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor) {
        return output.shouldEncodeElementDefault(descriptor, 0);
    }

    public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<Object> serializer, Object value) {
        output.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<Object> serializer, Object value) {
        output.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void endStructure(SerialDescriptor descriptor) {
        output.endStructure(descriptor);
    }
}
