package emoji;

import flatbuffer.MetadataTable;
import java.nio.ByteBuffer;

/**
 * Plain stand-in for emoji2's TypefaceEmojiRasterizer / EmojiMetadata (one entry of a metadata
 * repo); only what the unreached MetadataRepo constructor in app/cache/PlaySessionDao.kt calls:
 * the (repo, index) constructor, metadataItem and codepointsLength. Its item is an empty table
 * with one codepoint.
 */
public final class EmojiEntry {
    public final Object repo;
    public final int index;

    public EmojiEntry(Object repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataTable metadataItem() {
        ByteBuffer empty = ByteBuffer.allocate(8);
        // The vtable lands on byte 4 with length 0, so every field reads as absent.
        empty.putInt(0, -4);
        return new MetadataTable(empty, 0);
    }

    public int codepointsLength() {
        return 1;
    }
}
