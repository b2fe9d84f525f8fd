package app.cache;

/**
 * Plain stand-in for emoji2's MetadataRepo (the emoji trie); only the root the unreached
 * process in app/cache/ReleaseCacheDao.java reads. Not app code.
 */
public class EmojiTrieSource {
    public Object root;
}
