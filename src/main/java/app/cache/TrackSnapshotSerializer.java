/*
 * Encodes and decodes TrackSnapshot field by field against one descriptor of nine elements. Each
 * element index names the same field in encoding, in decoding, in c() and in
 * TrackSnapshot.serializers. Encoding always writes position and title, and writes an optional
 * field only when output.t allows it or its value differs from the default. Decoding reads
 * elements in whatever order the input gives, records each seen index in a bit mask and hands that
 * mask to TrackSnapshot's decoding constructor, which fills in the defaults.
 */
package app.cache;

import java.util.List;

/**
 * Serializer for [TrackSnapshot].
 */
public final class TrackSnapshotSerializer implements k3.w_2 {
    public static final TrackSnapshotSerializer INSTANCE = new TrackSnapshotSerializer();
    private static final i3.e_2 descriptor;

    static {
        TrackSnapshotSerializer trackSnapshotSerializer = INSTANCE;
        // Element order fixes the indices 0 to 8 used in a, b, c and TrackSnapshot.serializers.
        // The second argument is false only for position and title, the two fields the decoding
        // constructor requires.
        k3.O_2 generatedDescriptor = new k3.O_2("com.vinylnowplaying.data.TrackSnapshot", trackSnapshotSerializer, 9);
        generatedDescriptor.m("position", false);
        generatedDescriptor.m("title", false);
        generatedDescriptor.m("durationSeconds", true);
        generatedDescriptor.m("side", true);
        generatedDescriptor.m("indexOnSide", true);
        generatedDescriptor.m("artist", true);
        generatedDescriptor.m("countsForTiming", true);
        generatedDescriptor.m("durationSource", true);
        generatedDescriptor.m("credits", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void a(m3.s_2 encoder, Object obj) {
        TrackSnapshot value = (TrackSnapshot) obj;
        M2.k_2.e(value, "value");
        i3.e_2 serialDesc = descriptor;
        m3.s_2 output = encoder.a(serialDesc);
        output.r(serialDesc, 0, value.position);
        output.r(serialDesc, 1, value.title);
        // Every optional field below follows one rule: it is written when output.t returns true or
        // when its value differs from the default the decoding constructor supplies (null, 0, true
        // or z2.t_2.d). An omitted field therefore decodes back to the same value.
        boolean shouldEncodeElementDefault = output.t(serialDesc);
        Integer durationSeconds = value.durationSeconds;
        if (shouldEncodeElementDefault || durationSeconds != null) {
            k3.B_2 intSerializer = k3.B_2.a;
            output.m(serialDesc, 2, intSerializer, durationSeconds);
        }
        boolean shouldEncodeElementDefault2 = output.t(serialDesc);
        String side = value.side;
        if (shouldEncodeElementDefault2 || side != null) {
            k3.Z_2 stringSerializer = k3.Z_2.a;
            output.m(serialDesc, 3, stringSerializer, side);
        }
        boolean shouldEncodeElementDefault3 = output.t(serialDesc);
        int indexOnSide = value.indexOnSide;
        // 0 is the default for this primitive, so a track with indexOnSide 0 is written only when
        // output.t returns true.
        if (shouldEncodeElementDefault3 || indexOnSide != 0) {
            output.f(serialDesc, 4);
            output.j(indexOnSide);
        }
        boolean shouldEncodeElementDefault4 = output.t(serialDesc);
        String artist = value.artist;
        if (shouldEncodeElementDefault4 || artist != null) {
            k3.Z_2 stringSerializer = k3.Z_2.a;
            output.m(serialDesc, 5, stringSerializer, artist);
        }
        boolean shouldEncodeElementDefault5 = output.t(serialDesc);
        boolean countsForTiming = value.countsForTiming;
        // Inverted test because true is the default: only false is written unless output.t returns
        // true.
        if (shouldEncodeElementDefault5 || !countsForTiming) {
            output.f(serialDesc, 6);
            output.b(countsForTiming);
        }
        boolean shouldEncodeElementDefault6 = output.t(serialDesc);
        String durationSource = value.durationSource;
        if (shouldEncodeElementDefault6 || durationSource != null) {
            k3.Z_2 stringSerializer = k3.Z_2.a;
            output.m(serialDesc, 7, stringSerializer, durationSource);
        }
        boolean shouldEncodeElementDefault7 = output.t(serialDesc);
        List credits = value.credits;
        if (shouldEncodeElementDefault7 || !M2.k_2.a(credits, z2.t_2.d)) {
            output.n(serialDesc, 8, TrackSnapshot.serializers[8], credits);
        }
        output.s(serialDesc);
    }

    @Override
    public final Object b(j3.b_2 decoder) {
        i3.e_2 serialDesc = descriptor;
        j3.a_2 input = decoder.d(serialDesc);
        g3.a_2[] childSerializers = TrackSnapshot.serializers;
        String position = null;
        String title = null;
        Integer durationSeconds = null;
        String side = null;
        String artist = null;
        String durationSource = null;
        List credits = null;
        // seen collects bit 1<<index for each element read. Locals left unread are replaced by the
        // constructor's own defaults, so the false assigned to countsForTiming here never reaches
        // a snapshot unless element 6 was read.
        int seen = 0;
        int indexOnSide = 0;
        boolean countsForTiming = false;
        boolean reading = true;
        while (reading) {
            // Elements may arrive in any order: -1 ends the loop, 0 to 8 each read one field, and
            // any other index throws g3.d_2 with that index.
            int index = input.u(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    position = input.o(serialDesc, 0);
                    seen |= 1;
                    break;
                case 1:
                    title = input.o(serialDesc, 1);
                    seen |= 2;
                    break;
                case 2:
                    durationSeconds = (Integer) input.z(serialDesc, 2, k3.B_2.a, durationSeconds);
                    seen |= 4;
                    break;
                case 3:
                    side = (String) input.z(serialDesc, 3, k3.Z_2.a, side);
                    seen |= 8;
                    break;
                case 4:
                    indexOnSide = input.m(serialDesc, 4);
                    seen |= 16;
                    break;
                case 5:
                    artist = (String) input.z(serialDesc, 5, k3.Z_2.a, artist);
                    seen |= 32;
                    break;
                case 6:
                    countsForTiming = input.v(serialDesc, 6);
                    seen |= 64;
                    break;
                case 7:
                    durationSource = (String) input.z(serialDesc, 7, k3.Z_2.a, durationSource);
                    seen |= 128;
                    break;
                case 8:
                    credits = (List) input.p(serialDesc, 8, childSerializers[8], credits);
                    seen |= 256;
                    break;
                default:
                    throw new g3.d_2(index);
            }
        }
        // input.y runs after the last element and before construction, so a missing position or
        // title is reported only once the whole input has been consumed.
        input.y(serialDesc);
        return new TrackSnapshot(seen, position, title, durationSeconds, side, indexOnSide, artist, countsForTiming, durationSource, credits);
    }

    @Override
    public final g3.a_2[] c() {
        g3.a_2[] childSerializers = TrackSnapshot.serializers;
        k3.Z_2 stringSerializer = k3.Z_2.a;
        k3.B_2 intSerializer = k3.B_2.a;
        // Entries follow the element indices. Those at 2, 3, 5 and 7, the fields the encoder
        // passes to output.m that may be null, are wrapped by O2.a_2.u, and credits reuses
        // serializers[8].
        return new g3.a_2[]{stringSerializer, stringSerializer, O2.a_2.u(intSerializer), O2.a_2.u(stringSerializer), intSerializer, O2.a_2.u(stringSerializer), k3.f_2.a, O2.a_2.u(stringSerializer), childSerializers[8]};
    }

    @Override
    public final i3.e_2 d() {
        return descriptor;
    }
}
