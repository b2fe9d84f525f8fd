package serial;

import kotlinx.serialization.KSerializer;

/**
 * Invented name for kotlinx.serialization.KSerializer. g3.a_2 (the obfuscated name) extends it,
 * so the payload classes' g3.a_2[] arrays pass where ReleasePayloadSerializer expects these.
 */
public interface ValueSerializer extends KSerializer<Object> {
}
