package emoji;

import android.util.SparseArray;

/**
 * Plain stand-in for emoji2's MetadataRepo.Node (children by codepoint, and the emoji ending
 * here); only the children and entry that the unreached process in app/cache/ReleaseCacheDao.java
 * read.
 */
public class TrieNode {
    public SparseArray<TrieNode> children;
    public GlyphEntry entry;
}
