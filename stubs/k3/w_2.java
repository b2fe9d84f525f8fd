package k3;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * Stand-in for kotlinx.serialization.internal.GeneratedSerializer under its obfuscated name:
 * a = serialize, b = deserialize, c = childSerializers, d = descriptor. The real members hand on to
 * them, wrapping the real encoder and decoder in m3.s_2 and j3.b_2.
 */
public interface w_2 extends g3.a_2, GeneratedSerializer<Object> {
    void a(m3.s_2 encoder, Object value);

    Object b(j3.b_2 decoder);

    g3.a_2[] c();

    i3.e_2 d();

    @Override
    default void serialize(Encoder encoder, Object value) {
        a(new m3.s_2(encoder), value);
    }

    @Override
    default Object deserialize(Decoder decoder) {
        return b(new j3.b_2(decoder));
    }

    @Override
    default KSerializer<?>[] childSerializers() {
        return c();
    }

    @Override
    default SerialDescriptor getDescriptor() {
        return d();
    }
}
