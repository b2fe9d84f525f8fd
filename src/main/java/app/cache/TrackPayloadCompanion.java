/*
 * Gives callers the single shared TrackPayloadSerializer instance.
 */
package app.cache;

public final class TrackPayloadCompanion {
   public final g3.a_2 serializer() {
      return TrackPayloadSerializer.INSTANCE;
   }
}
