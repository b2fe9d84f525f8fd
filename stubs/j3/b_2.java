package j3;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/** Stand-in for kotlinx.serialization.encoding.Decoder, wrapping the real one: d = beginStructure. */
public final class b_2 {
    private final Decoder decoder;

    public b_2(Decoder decoder) {
        this.decoder = decoder;
    }

    public a_2 d(SerialDescriptor descriptor) {
        return new a_2(decoder.beginStructure(descriptor));
    }
}
