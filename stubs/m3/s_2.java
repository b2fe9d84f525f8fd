package m3;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Stand-in for kotlinx.serialization.json's StreamingJsonEncoder (an Encoder that is also the
 * CompositeEncoder of the structure it writes), wrapping the real encoder the serializer was given:
 * a = beginStructure, r = encodeStringElement, t = shouldEncodeElementDefault, m =
 * encodeNullableSerializableElement, n = encodeSerializableElement, f = encodeElement, j =
 * encodeInt, b = encodeBoolean, s = endStructure.
 */
public final class s_2 {
    private final Encoder encoder;
    private final CompositeEncoder output;
    private SerialDescriptor elementDescriptor;
    private int elementIndex;

    public s_2(Encoder encoder) {
        this(encoder, null);
    }

    private s_2(Encoder encoder, CompositeEncoder output) {
        this.encoder = encoder;
        this.output = output;
    }

    public s_2 a(SerialDescriptor descriptor) {
        return new s_2(null, encoder.beginStructure(descriptor));
    }

    public void r(SerialDescriptor descriptor, int index, String value) {
        output.encodeStringElement(descriptor, index, value);
    }

    /** R8 dropped the element index: the JSON encoders answer encodeDefaults for every element. */
    public boolean t(SerialDescriptor descriptor) {
        return output.shouldEncodeElementDefault(descriptor, 0);
    }

    public void m(SerialDescriptor descriptor, int index, SerializationStrategy<Object> serializer, Object value) {
        output.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public void n(SerialDescriptor descriptor, int index, SerializationStrategy<Object> serializer, Object value) {
        output.encodeSerializableElement(descriptor, index, serializer, value);
    }

    /** encodeElement then encodeInt/encodeBoolean is what the real encode{Int,Boolean}Element do. */
    public void f(SerialDescriptor descriptor, int index) {
        // The real encodeElement writes the separator and key at once and returns a boolean, but
        // here nothing is written until j or b, which reuse this descriptor and index.
        elementDescriptor = descriptor;
        elementIndex = index;
    }

    public void j(int value) {
        output.encodeIntElement(elementDescriptor, elementIndex, value);
    }

    public void b(boolean value) {
        output.encodeBooleanElement(elementDescriptor, elementIndex, value);
    }

    public void s(SerialDescriptor descriptor) {
        output.endStructure(descriptor);
    }
}
