package emoji;

import java.nio.ByteBuffer;
import table.TableView;

/**
 * Plain stand-in for emoji2's EmojiMetadata as EmojiProcessor uses it: the cached has-glyph flags
 * and its flatbuffer item (table). Only what the unreached hasGlyph/process in
 * app/cache/ReleaseCacheDao.java use; its item is an empty table.
 */
public class GlyphEntry {
    public int flags;

    public TableView table() {
        ByteBuffer empty = ByteBuffer.allocate(8);
        empty.putInt(0, -4);
        return new TableView(empty, 0);
    }
}
