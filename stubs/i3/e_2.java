package i3;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for kotlinx.serialization.descriptors.SerialDescriptor under its obfuscated name. */
public interface e_2 extends SerialDescriptor {
}
