package emoji;

import android.util.SparseArray;

/**
 * Plain stand-in for emoji2's MetadataRepo.Node (the codepoint trie); only the constructor and
 * put that the unreached MetadataRepo constructor in app/cache/PlaySessionDao.kt calls. put keeps the
 * entry under its end index instead of building the trie.
 */
public final class CodepointNode {
    public final SparseArray<EmojiEntry> entries;

    public CodepointNode(int capacity) {
        entries = new SparseArray<>(capacity);
    }

    public void put(EmojiEntry entry, int start, int end) {
        // start is unused, and entries that share an end overwrite each other.
        entries.put(end, entry);
    }
}
