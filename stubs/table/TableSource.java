package table;

/**
 * Plain stand-in for emoji2's span factory as EmojiProcessor's constructor takes it; only the type
 * the unreached emoji constructor in app/cache/ReleaseCacheDao.java names.
 */
public interface TableSource {
}
