/*
 * Hands out the shared ReleasePayloadSerializer singleton.
 */
package app.cache;

import serial.ValueSerializer;

public final class ReleasePayloadCompanion {
    public final ValueSerializer serializer() {
        return ReleasePayloadSerializer.INSTANCE;
    }
}
