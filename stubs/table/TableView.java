package table;

import flatbuffer.MetadataTable;
import java.nio.ByteBuffer;

/**
 * Plain stand-in for emoji2's MetadataItem (a flatbuffers Table); fieldOffset hands on to the
 * flatbuffer.MetadataTable stand-in's offset. Only what the unreached hasGlyph in
 * app/cache/ReleaseCacheDao.java uses: fieldOffset, buffer and position.
 */
public class TableView extends MetadataTable {
    public TableView(ByteBuffer buffer, int position) {
        super(buffer, position);
    }

    public int fieldOffset(int vtableOffset) {
        return offset(vtableOffset);
    }
}
