package segment;

import emoji.TrieNode;

/**
 * Plain stand-in for emoji2's EmojiProcessor.ProcessorSm (the trie walk's state); only what the
 * unreached process in app/cache/ReleaseCacheDao.java uses: node, flushNode, mode (2 = walking),
 * depth, lastCodePoint, reset and prefersEmoji.
 */
public final class SegmentState {
    private final TrieNode root;
    public TrieNode node;
    public TrieNode flushNode;
    public int mode = 1;
    public int depth;
    public int lastCodePoint;

    public SegmentState(TrieNode root) {
        this.root = root;
        this.node = root;
    }

    public void reset() {
        mode = 1;
        node = root;
        depth = 0;
    }

    /** True after an emoji presentation selector (U+FE0F). */
    public boolean prefersEmoji() {
        return lastCodePoint == 0xFE0F;
    }
}
