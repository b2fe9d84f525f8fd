package j3;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Stand-in for kotlinx.serialization.encoding.CompositeDecoder, wrapping the real one: u =
 * decodeElementIndex, o = decodeStringElement, m = decodeIntElement, v = decodeBooleanElement, z =
 * decodeNullableSerializableElement, p = decodeSerializableElement, y = endStructure.
 */
public final class a_2 {
    private final CompositeDecoder input;

    public a_2(CompositeDecoder input) {
        this.input = input;
    }

    public int u(SerialDescriptor descriptor) {
        return input.decodeElementIndex(descriptor);
    }

    public String o(SerialDescriptor descriptor, int index) {
        return input.decodeStringElement(descriptor, index);
    }

    public int m(SerialDescriptor descriptor, int index) {
        return input.decodeIntElement(descriptor, index);
    }

    public boolean v(SerialDescriptor descriptor, int index) {
        return input.decodeBooleanElement(descriptor, index);
    }

    public Object z(SerialDescriptor descriptor, int index, DeserializationStrategy<Object> deserializer, Object previousValue) {
        return input.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public Object p(SerialDescriptor descriptor, int index, DeserializationStrategy<Object> deserializer, Object previousValue) {
        return input.decodeSerializableElement(descriptor, index, deserializer, previousValue);
    }

    public void y(SerialDescriptor descriptor) {
        input.endStructure(descriptor);
    }
}
