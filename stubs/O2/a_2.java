package O2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Stand-in for kotlinx.serialization.builtins.BuiltinSerializersKt under an obfuscated name: u = `.nullable`. */
public final class a_2 {
    public static g3.a_2 u(g3.a_2 serializer) {
        KSerializer<Object> nullable = BuiltinSerializersKt.getNullable(serializer);
        // Each call returns a new wrapper with identity equality, unlike the library's nullable
        // serializer, which compares equal for the same inner serializer.
        return new g3.a_2() {
            @Override
            public SerialDescriptor getDescriptor() {
                return nullable.getDescriptor();
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                nullable.serialize(encoder, value);
            }

            @Override
            public Object deserialize(Decoder decoder) {
                return nullable.deserialize(decoder);
            }
        };
    }

    /** Compose's CornerRadius(x, y), packed. */
    public static long a(float x, float y) {
        return androidx.compose.ui.graphics.Packing.packFloats(x, y);
    }
}
