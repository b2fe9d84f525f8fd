package emoji;

import android.graphics.Paint;

/**
 * Plain stand-in for emoji2's DefaultGlyphChecker (a text paint asked hasGlyph, and a per-thread
 * string builder); only the paint and BUILDER that the unreached hasGlyph in
 * app/cache/ReleaseCacheDao.java read.
 */
public class PaintProbe {
    public static final ThreadLocal<StringBuilder> BUILDER = new ThreadLocal<>();

    public final Paint paint = new Paint();
}
