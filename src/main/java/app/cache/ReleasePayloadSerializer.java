/*
 * Converts ReleasePayload to and from a structured format using an eight-element descriptor built
 * once in the static block. serialize always writes the three required strings. It writes each
 * optional element only when the writer asks for defaults or the value differs from null or the
 * empty list. deserialize accepts elements in whatever order the reader reports them and records
 * in a bitmask which ones appeared. It passes that mask with the values to the ReleasePayload
 * constructor. Indices 0 to 7 must match across the descriptor, both methods and childSerializers.
 */
package app.cache;

import app.ui7.EmptyListHolder;
import codecs.ClassSerializer;
import codecs.GeneratedDescriptor;
import codecs.LongCodec;
import codecs.StringCodec;
import decoding.StructureReader;
import decoding.ValueReader;
import kotlin.jvm.internal.Intrinsics;
import serial.UnexpectedIndexException;
import serial.ValueSerializer;
import wrappers.Nullables;
import writing.ValueWriter;

import java.util.List;

public final class ReleasePayloadSerializer implements ClassSerializer {
    /**
     * Declared before the static block, so INSTANCE is already set when it is passed to the
     * descriptor.
     */
    public static final ReleasePayloadSerializer INSTANCE = new ReleasePayloadSerializer();
    private static final i3.e_2 descriptor;

    static {
        // 8 is the element count and must equal the number of addElement calls below.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.vinylnowplaying.data.ReleasePayload", INSTANCE, 8);
        generatedDescriptor.addElement("cacheKey", false);
        generatedDescriptor.addElement("artist", false);
        generatedDescriptor.addElement("album", false);
        // The flag is true for elements 3 to 7, marking them optional. cacheKey, artist and album
        // are false, so they are required.
        generatedDescriptor.addElement("coverUrl", true);
        generatedDescriptor.addElement("tracks", true);
        generatedDescriptor.addElement("masterId", true);
        generatedDescriptor.addElement("backCoverUrl", true);
        generatedDescriptor.addElement("credits", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final void serialize(ValueWriter writer, Object value) {
        ReleasePayload payload = (ReleasePayload) value;
        Intrinsics.checkNotNullParameter(payload, "value");
        i3.e_2 descriptor = ReleasePayloadSerializer.descriptor;
        ValueWriter output = writer.beginStructure(descriptor);
        output.encodeStringElement(descriptor, 0, payload.cacheKey);
        output.encodeStringElement(descriptor, 1, payload.artist);
        output.encodeStringElement(descriptor, 2, payload.album);
        // Optional elements are written only when forced or when they differ from their defaults.
        boolean writeCoverUrl = output.shouldEncodeElementDefault(descriptor);
        String coverUrl = payload.coverUrl;
        if (writeCoverUrl || coverUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringCodec.INSTANCE, coverUrl);
        }
        boolean writeTracks = output.shouldEncodeElementDefault(descriptor);
        // tracks and credits count as default when areEqual finds them equal to the shared empty
        // list. An empty tracks list is skipped unless forced, while a one-track list is written.
        List emptyList = EmptyListHolder.INSTANCE;
        // Entries 4 and 7 are the list serializers for tracks and credits. Their positions match
        // the element indices.
        ValueSerializer[] childSerializers = ReleasePayload.serializers;
        List tracks = payload.tracks;
        if (writeTracks || !Intrinsics.areEqual(tracks, emptyList)) {
            output.encodeSerializableElement(descriptor, 4, childSerializers[4], tracks);
        }
        boolean writeMasterId = output.shouldEncodeElementDefault(descriptor);
        Long masterId = payload.masterId;
        if (writeMasterId || masterId != null) {
            output.encodeNullableSerializableElement(descriptor, 5, LongCodec.INSTANCE, masterId);
        }
        boolean writeBackCoverUrl = output.shouldEncodeElementDefault(descriptor);
        String backCoverUrl = payload.backCoverUrl;
        if (writeBackCoverUrl || backCoverUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringCodec.INSTANCE, backCoverUrl);
        }
        boolean writeCredits = output.shouldEncodeElementDefault(descriptor);
        List credits = payload.credits;
        if (writeCredits || !Intrinsics.areEqual(credits, emptyList)) {
            output.encodeSerializableElement(descriptor, 7, childSerializers[7], credits);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(ValueReader reader) {
        i3.e_2 descriptor = ReleasePayloadSerializer.descriptor;
        StructureReader input = reader.beginStructure(descriptor);
        ValueSerializer[] childSerializers = ReleasePayload.serializers;
        String cacheKey = null;
        String artist = null;
        String album = null;
        String coverUrl = null;
        List tracks = null;
        Long masterId = null;
        String backCoverUrl = null;
        List credits = null;
        // One bit per element that was present in the input.
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop. Any index outside 0 to 7 falls to the default branch and throws
            // UnexpectedIndexException.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    cacheKey = input.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    continue;
                case 1:
                    artist = input.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    album = input.decodeStringElement(descriptor, 2);
                    mask |= 4;
                    continue;
                case 3:
                    // The value decoded so far is passed along, so a repeated element is decoded
                    // with the earlier value as its previous value.
                    coverUrl = (String) input.decodeNullableSerializableElement(descriptor, 3, StringCodec.INSTANCE, coverUrl);
                    mask |= 8;
                    continue;
                case 4:
                    tracks = (List) input.decodeSerializableElement(descriptor, 4, childSerializers[4], tracks);
                    mask |= 0x10;
                    continue;
                case 5:
                    masterId = (Long) input.decodeNullableSerializableElement(descriptor, 5, LongCodec.INSTANCE, masterId);
                    mask |= 0x20;
                    continue;
                case 6:
                    backCoverUrl = (String) input.decodeNullableSerializableElement(descriptor, 6, StringCodec.INSTANCE, backCoverUrl);
                    mask |= 0x40;
                    continue;
                case 7:
                    credits = (List) input.decodeSerializableElement(descriptor, 7, childSerializers[7], credits);
                    // Example: input with only cacheKey, artist, album and masterId leaves mask as
                    // 1|2|4|0x20 = 0x27.
                    mask |= 0x80;
                    continue;
                default:
                    throw new UnexpectedIndexException(index);
            }
        }
        input.endStructure(descriptor);
        // Elements never seen stay null here. The mask tells the constructor which values actually
        // came from the input.
        return new ReleasePayload(mask, cacheKey, artist, album, coverUrl, tracks, masterId, backCoverUrl, credits);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        ValueSerializer[] childSerializers = ReleasePayload.serializers;
        StringCodec stringCodec = StringCodec.INSTANCE;
        // Array order is the element order. The nullable wrappers on 3, 5 and 6 match the
        // encodeNullableSerializableElement calls.
        return new ValueSerializer[]{stringCodec, stringCodec, stringCodec, Nullables.nullable(stringCodec), childSerializers[4], Nullables.nullable(LongCodec.INSTANCE), Nullables.nullable(stringCodec), childSerializers[7]};
    }

    @Override
    public final i3.e_2 getDescriptor() {
        return descriptor;
    }
}
