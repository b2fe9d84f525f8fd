package decoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/** Invented name for kotlinx.serialization.encoding.Decoder, wrapping the real one. */
public final class ValueReader {
    private final Decoder decoder;

    public ValueReader(Decoder decoder) {
        this.decoder = decoder;
    }

    public StructureReader beginStructure(SerialDescriptor descriptor) {
        return new StructureReader(decoder.beginStructure(descriptor));
    }
}
