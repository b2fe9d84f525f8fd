package decoding;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/** Invented name for kotlinx.serialization.encoding.CompositeDecoder, wrapping the real one. */
public final class StructureReader {
    private final CompositeDecoder input;

    public StructureReader(CompositeDecoder input) {
        this.input = input;
    }

    public int decodeElementIndex(SerialDescriptor descriptor) {
        return input.decodeElementIndex(descriptor);
    }

    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        return input.decodeStringElement(descriptor, index);
    }

    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<Object> deserializer, Object previousValue) {
        return input.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<Object> deserializer, Object previousValue) {
        return input.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public void endStructure(SerialDescriptor descriptor) {
        input.endStructure(descriptor);
    }
}
