package text;

import emoji.GlyphEntry;
import emoji.SegmentSink;

/**
 * Plain stand-in for emoji2's EmojiProcessor.MarkExclusionCallback (collects matched segments of
 * one text); only the (text, kind) constructor the unreached emoji constructor in
 * app/cache/ReleaseCacheDao.java calls. It counts what it is given and asks for more.
 */
public final class SegmentCollector implements SegmentSink {
    public final String text;
    public final int kind;
    public int count;

    public SegmentCollector(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public boolean accept(CharSequence sequence, int start, int end, GlyphEntry entry) {
        count++;
        return true;
    }

    @Override
    public Object result() {
        return count;
    }
}
