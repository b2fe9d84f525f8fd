/*
 * Encodes and decodes TrackPayload against a nine-element descriptor. The element order, from 0
 * for position to 8 for credits, fixes the indices used in c(), a and b. Encoding always writes
 * the three required elements. It writes an optional element only when the value differs from its
 * decode default, or when output.t(descriptor) returns true. Decoding accepts elements in any
 * order and sets one bit in seen per element read. It then hands the mask to TrackPayload's
 * bitmask constructor, which rejects missing required elements and fills defaults.
 */
package app.cache;

import java.util.List;

public final class TrackPayloadSerializer implements k3.w_2 {
   public static final TrackPayloadSerializer INSTANCE = new TrackPayloadSerializer();
   private static final i3.e_2 descriptor;

   static {
      // The boolean passed to m is true for exactly the six elements that TrackPayload's bitmask
      // constructor gives defaults. It is false for position, title and indexOnSide, the three
      // bits in mask 19.
      k3.O_2 pluginDescriptor = new k3.O_2("com.vinylnowplaying.data.TrackPayload", INSTANCE, 9);
      pluginDescriptor.m("position", false);
      pluginDescriptor.m("title", false);
      pluginDescriptor.m("durationSeconds", true);
      pluginDescriptor.m("side", true);
      pluginDescriptor.m("indexOnSide", false);
      pluginDescriptor.m("artist", true);
      pluginDescriptor.m("countsForTiming", true);
      pluginDescriptor.m("durationSource", true);
      pluginDescriptor.m("credits", true);
      descriptor = pluginDescriptor;
   }

   @Override
   public final g3.a_2[] c() {
      g3.a_2[] serializers = TrackPayload.childSerializers;
      k3.Z_2 stringSerializer = k3.Z_2.a;
      k3.B_2 intSerializer = k3.B_2.a;
      // The order must match the descriptor. O2.a_2.u is applied at slots 2, 3, 5 and 7, which are
      // exactly the fields that may hold null.
      return new g3.a_2[]{
         stringSerializer,
         stringSerializer,
         O2.a_2.u(intSerializer),
         O2.a_2.u(stringSerializer),
         intSerializer,
         O2.a_2.u(stringSerializer),
         k3.f_2.a,
         O2.a_2.u(stringSerializer),
         serializers[8]
      };
   }

   @Override
   public final i3.e_2 d() {
      return descriptor;
   }

   @Override
   public final void a(m3.s_2 encoder, Object value) {
      TrackPayload payload = (TrackPayload)value;
      M2.k_2.e(payload, "value");
      i3.e_2 descriptor = TrackPayloadSerializer.descriptor;
      m3.s_2 output = encoder.a(descriptor);
      output.r(descriptor, 0, payload.position);
      output.r(descriptor, 1, payload.title);
      if (output.t(descriptor) || payload.durationSeconds != null) {
         output.m(descriptor, 2, k3.B_2.a, payload.durationSeconds);
      }

      if (output.t(descriptor) || payload.side != null) {
         output.m(descriptor, 3, k3.Z_2.a, payload.side);
      }

      // indexOnSide has no default, so it is always written, as a bare int after element 4 is
      // selected.
      output.f(descriptor, 4);
      output.j(payload.indexOnSide);
      if (output.t(descriptor) || payload.artist != null) {
         output.m(descriptor, 5, k3.Z_2.a, payload.artist);
      }

      // Written only when false, or when t reports true, because true is the decode default.
      if (output.t(descriptor) || !payload.countsForTiming) {
         output.f(descriptor, 6);
         output.b(payload.countsForTiming);
      }

      if (output.t(descriptor) || payload.durationSource != null) {
         output.m(descriptor, 7, k3.Z_2.a, payload.durationSource);
      }

      // Skipped when credits equal z2.t_2.d, the decode default, so the omitted list decodes back
      // to the same value.
      if (output.t(descriptor) || !M2.k_2.a(payload.credits, z2.t_2.d)) {
         output.n(descriptor, 8, TrackPayload.childSerializers[8], payload.credits);
      }

      output.s(descriptor);
   }

   @Override
   public final Object b(j3.b_2 decoder) {
      i3.e_2 descriptor = TrackPayloadSerializer.descriptor;
      j3.a_2 input = decoder.d(descriptor);
      g3.a_2[] serializers = TrackPayload.childSerializers;
      List credits = null;
      String position = null;
      String title = null;
      Integer durationSeconds = null;
      String side = null;
      String artist = null;
      String durationSource = null;
      int reading = 1;
      int indexOnSide = 0;
      // Each element read sets its bit. For example, reading position, title and indexOnSide gives
      // 1 | 2 | 16 = 19, the minimum the constructor accepts.
      int seen = 0;
      boolean countsForTiming = false;

      while (reading != 0) {
         int index = input.u(descriptor);
         switch (index) {
            case -1:
               reading = 0;
               break;
            case 0:
               position = input.o(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               title = input.o(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               // The value decoded so far is passed in, so a repeated element is read with the
               // earlier result at hand.
               durationSeconds = (Integer)input.z(descriptor, 2, k3.B_2.a, durationSeconds);
               seen |= 4;
               break;
            case 3:
               side = (String)input.z(descriptor, 3, k3.Z_2.a, side);
               seen |= 8;
               break;
            case 4:
               indexOnSide = input.m(descriptor, 4);
               seen |= 16;
               break;
            case 5:
               artist = (String)input.z(descriptor, 5, k3.Z_2.a, artist);
               seen |= 32;
               break;
            case 6:
               countsForTiming = input.v(descriptor, 6);
               seen |= 64;
               break;
            case 7:
               durationSource = (String)input.z(descriptor, 7, k3.Z_2.a, durationSource);
               seen |= 128;
               break;
            case 8:
               credits = (List)input.p(descriptor, 8, serializers[8], credits);
               seen |= 256;
               break;
            default:
               // Any index outside -1 through 8 throws g3.d_2 carrying that index.
               throw new g3.d_2(index);
         }
      }

      // The structure is ended before the payload is built. A missing required element fails
      // inside the constructor, not in this loop.
      input.y(descriptor);
      return new TrackPayload(seen, position, title, durationSeconds, side, indexOnSide, artist, countsForTiming, durationSource, credits);
   }
}
