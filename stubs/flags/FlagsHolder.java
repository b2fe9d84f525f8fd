package flags;

/**
 * Plain stand-in for a static int that emoji2's DefaultGlyphChecker reads (its SDK-level check);
 * only the VALUE the unreached hasGlyph in app/cache/ReleaseCacheDao.java reads.
 */
public final class FlagsHolder {
    public static final int VALUE = 0;
}
