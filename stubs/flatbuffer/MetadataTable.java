package flatbuffer;

import java.nio.ByteBuffer;

/**
 * Plain stand-in for a flatbuffers Table (emoji2's MetadataList / MetadataItem): buffer, position
 * and offset (= __offset, 0 when the field is absent). Only what the unreached emoji2 MetadataRepo
 * constructor in app/cache/PlaySessionDao.kt uses.
 */
public class MetadataTable {
    public final ByteBuffer buffer;
    public final int position;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
