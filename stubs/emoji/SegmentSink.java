package emoji;

/**
 * Plain stand-in for emoji2's EmojiProcessor.EmojiProcessCallback; only the accept and result that
 * the unreached process in app/cache/ReleaseCacheDao.java calls.
 */
public interface SegmentSink {
    boolean accept(CharSequence sequence, int start, int end, GlyphEntry entry);

    Object result();
}
