/*
 * Serves several roles through the same three fields, and the constructor used decides the types
 * they hold. The roles are Room reads and transactional inserts for the release and match caches,
 * one value per thread, emoji segmentation over a code point trie, a stack of layout nodes, and
 * removal of one listener registration. Each method casts the fields to the types its own
 * constructor stored, so a method may only be called on an object built by the matching
 * constructor. In the emoji role, process walks the trie and calls hasGlyph to skip sequences the
 * paint already draws as one glyph.
 */
package app.cache;

import android.graphics.Paint;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import android.util.SparseArray;

import com.vinylnowplaying.data.VinylDatabase_Impl;

import app.discogs.DaoInserter;
import emoji.GlyphEntry;
import emoji.PaintProbe;
import emoji.SegmentSink;
import emoji.TrieNode;
import flags.FlagsHolder;
import platform.LayoutHandle;
import registry.ListenerRegistry;
import runtime.Errors;
import runtime.MainThread;
import segment.SegmentState;
import shared.Subscriber;
import slots.EmptyThreadSlotTable;
import slots.ThreadSlotTable;
import table.TableSource;
import table.TableView;
import text.SegmentCollector;
import tree.LayoutHost;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;

// Three general slots whose meaning depends on the constructor used: a DAO with two inserters,
// a per-thread value table, an emoji trie processor, a node stack, or a listener registration.
public final class ReleaseCacheDao {
    public final Object store;
    public final Object lock;
    /**
     * value is not final, because the per-thread, stack and emoji roles replace or set it after
     * construction.
     */
    public Object value;

    /**
     * The listener role uses this constructor. unregister expects store to be a ListenerRegistry,
     * lock the String key and value the Subscriber.
     */
    public ReleaseCacheDao(Object store, Object lock, Object value) {
        this.store = store;
        this.lock = lock;
        this.value = value;
    }

    /**
     * DAO layout: lock inserts cached releases and value inserts match cache rows. DaoTask kinds 0
     * and 1 depend on exactly this field layout.
     */
    public ReleaseCacheDao(VinylDatabase_Impl database) {
        this.store = database;
        lock = new DaoInserter(database, 7);
        value = new DaoInserter(database, 8);
    }

    /** The cached release row for the key, or null. */
    public Object getRelease(String cacheKey, Continuation continuation) {
        s1.t_2 query = s1.t_2.b("SELECT * FROM release_cache WHERE cacheKey = ?", 1);
        query.u(cacheKey, 1);
        // The read runs outside a transaction (false). The CancellationSignal lets cancelling the
        // coroutine cancel the query, and the row comes back through continuation.
        return CoroutinesRoom.execute((VinylDatabase_Impl) store, false, new CancellationSignal(), new RowQueryTask(this, query, 0), continuation);
    }

    public Object putRelease(CachedReleaseEntity entity, Continuation continuation) {
        // true runs the insert inside a transaction, so it commits or rolls back as one unit.
        return CoroutinesRoom.execute((VinylDatabase_Impl) store, true, new DaoTask(this, 0, entity), continuation);
    }

    /** The match cache row for the key, or null. */
    public Object getMatch(String matchKey, Continuation continuation) {
        s1.t_2 query = s1.t_2.b("SELECT * FROM match_cache WHERE matchKey = ?", 1);
        query.u(matchKey, 1);
        return CoroutinesRoom.execute((VinylDatabase_Impl) store, false, new CancellationSignal(), new RowQueryTask(this, query, 1), continuation);
    }

    public Object putMatch(MatchCacheEntity entity, Continuation continuation) {
        return CoroutinesRoom.execute((VinylDatabase_Impl) store, true, new DaoTask(this, 1, entity), continuation);
    }

    /**
     * Per-thread layout: the main thread keeps its value in the value field. Other threads use the
     * slot table held in store, and writers lock on lock.
     */
    public ReleaseCacheDao() {
        // Every thread starts with no slot. The main thread's value stays null until set is called
        // on it.
        store = new AtomicReference<>(EmptyThreadSlotTable.INSTANCE);
        lock = new Object();
    }

    /**
     * Emoji layout: each code point sequence in set is run through process when the object is
     * built, with at most one match and replaceAll true.
     */
    public ReleaseCacheDao(EmojiTrieSource source, TableSource table, PaintProbe probe, Set set) {
        // In this role, store holds the table source, lock the trie source read by process, and
        // value the PaintProbe used by hasGlyph.
        this.store = table;
        this.lock = source;
        this.value = probe;
        if (!set.isEmpty()) {
            // The set must hold int[] code point arrays, and each becomes a String before it is
            // processed.
            for (int[] codePoints : (Set<int[]>) set) {
                String text = new String(codePoints, 0, codePoints.length);
                SegmentCollector collector = new SegmentCollector(text, 1);
                process(text, 0, text.length(), 1, true, collector);
            }
        }
    }

    public ReleaseCacheDao(LayoutHost root) {
        this.store = root;
        lock = new ArrayList<>();
        // The root starts as the current node, and the list in lock holds the nodes that push
        // replaced.
        value = root;
    }

    /**
     * Stack layout: clearing drops every saved node and makes the root current again before the
     * root is told.
     */
    public void clear() {
        ((ArrayList) lock).clear();
        // value is reset from store, so after clearing, the current node is the root and not a
        // node that was pushed earlier.
        value = (LayoutHost) store;
        ((LayoutHost) store).onClear();
    }

    /**
     * The current node is saved before it is replaced, so pop can restore it.
     */
    public void push(Object node) {
        ((ArrayList) lock).add(this.value);
        this.value = node;
    }

    /**
     * A non-main thread that never called set reads null.
     */
    public Object get() {
        long id = Thread.currentThread().getId();
        Object current;
        // The main thread's id is compared with MainThread.THREAD_ID. That thread never touches
        // the slot table.
        if (id == MainThread.THREAD_ID) {
            current = this.value;
        } else {
            // This read does not take lock. set either writes an existing slot or publishes a
            // whole new table through the AtomicReference.
            ThreadSlotTable table = (ThreadSlotTable) ((AtomicReference) this.store).get();
            int index = table.indexOf(id);
            // A negative index means this thread has no slot.
            current = index >= 0 ? table.values[index] : null;
        }
        return current;
    }

    public Object current() {
        // Returns value with no thread check. In the stack role this is the current node, and in
        // the per-thread role it is the main thread's value.
        return value;
    }

    // Checks, and caches in the entry's flags, whether the paint can draw the given text as one glyph.
    public boolean hasGlyph(CharSequence sequence, int start, int end, GlyphEntry entry) {
        // Bit 1 means known not drawable and bit 2 means known drawable. With both clear the entry
        // is untested, so the paint is probed at most once per entry.
        if ((entry.flags & 3) == 0) {
            PaintProbe probe = (PaintProbe) this.value;
            TableView view = entry.table();
            int offset = view.fieldOffset(8);
            if (offset != 0) {
                ((ByteBuffer) view.buffer).getShort(offset + view.position);
            }
            // The builder is reused per thread, so it is emptied before each use.
            ThreadLocal builders = PaintProbe.BUILDER;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) builders.get();
            // The builder receives exactly the chars from start up to end, so the probe tests just
            // that segment.
            builder.setLength(0);
            for (; start < end; start++) {
                builder.append(sequence.charAt(start));
            }
            Paint paint = probe.paint;
            String text = builder.toString();
            int flagsValue = FlagsHolder.VALUE;
            // Paint.hasGlyph reports whether the paint's font renders the whole string as one
            // glyph.
            boolean hasGlyph = paint.hasGlyph(text);
            int kept = entry.flags & 4;
            // Bit 4 is kept, and bits 1 and 2 are written together, so only one of them ends up
            // set.
            entry.flags = hasGlyph ? kept | 2 : kept | 1;
        }
        // Example: flags 6 give (6 & 3) == 2, which is true, and flags 5 give 1, which is false.
        // Either way, later calls skip the probe.
        return (entry.flags & 3) == 2;
    }

    public void endChanges() {
        LayoutHandle handle = ((LayoutHost) store).handle;
        // Without a handle, ending changes does nothing.
        if (handle != null) {
            handle.onEndChanges();
        }
    }

    // Walks the emoji trie over the text and hands each matched segment to the sink.
    public Object process(CharSequence sequence, int position, int end, int maxMatches, boolean replaceAll, SegmentSink sink) {
        // Stops after maxMatches segments or when the sink returns false. With replaceAll false, a
        // sequence the paint already draws as one glyph is skipped. Returns sink.result().
        SegmentState state = new SegmentState((TrieNode) ((EmojiTrieSource) lock).root);
        // This read happens before the loop checks position against end, so position must be a
        // valid index of sequence.
        int codePoint = Character.codePointAt(sequence, position);
        boolean keepGoing = true;
        int matches = 0;
        restart: while (true) {
            // Each restart begins a new segment at the current position.
            int segmentStart = position;
            while (position < end && matches < maxMatches && keepGoing) {
                SparseArray children = ((TrieNode) state.node).children;
                TrieNode child;
                if (children == null) {
                    child = null;
                } else {
                    child = (TrieNode) children.get(codePoint);
                }
                // 1: no match, 2: keep walking, 3: a complete emoji ends here
                int action;
                // Outside a walk, a child starts a new walk at depth 1. No child means this code
                // point starts no emoji.
                if (state.mode != 2) {
                    if (child == null) {
                        state.reset();
                        action = 1;
                    } else {
                        state.mode = 2;
                        state.node = child;
                        state.depth = 1;
                        action = 2;
                    }
                } else if (child != null) {
                    state.node = child;
                    state.depth++;
                    action = 2;
                } else if (codePoint == 65038) {
                    // text presentation selector
                    state.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    TrieNode node = (TrieNode) state.node;
                    if (node.entry != null) {
                        // A one code point entry counts as emoji only if state.prefersEmoji()
                        // agrees. Otherwise it is treated as plain text.
                        if (state.depth == 1) {
                            if (!state.prefersEmoji()) {
                                state.reset();
                                action = 1;
                            } else {
                                state.flushNode = (TrieNode) state.node;
                                state.reset();
                                action = 3;
                            }
                        } else {
                            state.flushNode = node;
                            state.reset();
                            action = 3;
                        }
                    } else {
                        state.reset();
                        action = 1;
                    }
                } else {
                    // emoji presentation selector
                    action = 2;
                }
                state.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // position is not advanced on a match, so the code point that ended it is
                        // tried again as the start of the next segment.
                        if (!replaceAll && hasGlyph(sequence, segmentStart, position, ((TrieNode) state.flushNode).entry)) {
                            // A skipped match does not count toward maxMatches.
                            continue restart;
                        }
                        // A false return from the sink stops the scan.
                        keepGoing = sink.accept(sequence, segmentStart, position, ((TrieNode) state.flushNode).entry);
                        matches++;
                        continue restart;
                    }
                    // The step is one or two chars. Example: U+1F600 is a surrogate pair, so
                    // position moves by 2.
                    position = Character.charCount(codePoint) + position;
                    if (position < end) {
                        codePoint = Character.codePointAt(sequence, position);
                    }
                    continue;
                }
                // No match: move one code point past the segment start and rescan from there, so
                // the code points of a failed longer walk are tried again.
                position = Character.charCount(Character.codePointAt(sequence, segmentStart)) + segmentStart;
                if (position < end) {
                    codePoint = Character.codePointAt(sequence, position);
                }
                continue restart;
            }
            // Text that ends partway through a walk is flushed under the same depth, limit and
            // glyph rules as inside the loop.
            if (state.mode == 2 && ((TrieNode) state.node).entry != null && (state.depth > 1 || state.prefersEmoji()) && matches < maxMatches && keepGoing
                    && (replaceAll || !hasGlyph(sequence, segmentStart, position, ((TrieNode) state.node).entry))) {
                sink.accept(sequence, segmentStart, position, ((TrieNode) state.node).entry);
            }
            return sink.result();
        }
    }

    public void set(Object newValue) {
        long id = Thread.currentThread().getId();
        if (id == MainThread.THREAD_ID) {
            // Only the main thread writes this field, so the write takes no lock.
            this.value = newValue;
        } else {
            // Writers serialize on lock, so two threads adding slots at once cannot both build
            // from the same table and drop each other's entry.
            synchronized (lock) {
                ThreadSlotTable table = (ThreadSlotTable) ((AtomicReference) this.store).get();
                int index = table.indexOf(id);
                if (index >= 0) {
                    // An existing slot is updated in place, and the table itself stays the same.
                    table.values[index] = newValue;
                    return;
                }
                ((AtomicReference) this.store).set(table.with(id, newValue));
            }
        }
    }

    /**
     * Listener layout: the subscriber is taken out of its key's list, and the list goes back into
     * the map only if it still has listeners.
     */
    public void unregister() {
        ListenerRegistry registry = (ListenerRegistry) this.store;
        Map listeners = registry.listeners;
        String key = (String) this.lock;
        // The list is taken out before the subscriber is removed. Example: [s] with s removed
        // becomes empty, and the key stays out of the map.
        List list = (List) listeners.remove(key);
        if (list != null) {
            list.remove((Subscriber) this.value);
        }
        if (list != null && !list.isEmpty()) {
            registry.listeners.put(key, list);
        }
    }

    public void pop() {
        ArrayList stack = (ArrayList) this.lock;
        // pop must follow an earlier push. An empty stack is an illegal state.
        if (stack.isEmpty()) {
            Errors.illegalState("empty stack");
            throw null;
        }
        // Restores the node that the matching push saved.
        value = stack.remove(stack.size() - 1);
    }
}
