/*
 * Holds several unrelated helpers in one class with three Object slots, and each constructor
 * decides what the slots hold: database access, a pointer hit-path tree, weak maps, a connectivity
 * watcher, or plain holders. In the connectivity form the constructor registers a network
 * callback, onNetworkChanged and isOnline ask ConnectivityManager for internet capability, and
 * shutdown unregisters the callback. In the hit-path form, addHitPath records which nodes a
 * pointer passes through, and dispatchChanges then pushes an input event through those nodes in a
 * main pass and a final pass. insertPlayHistory needs the database form.
 */
package app.cache;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import androidx.room.CoroutinesRoom;

import app.arrays.ObjectArrays;
import app.callback.ConnectivityCallback;
import app.collection.LongArrays;
import app.collection.LongMap;
import app.collection.LongObjectTable;
import app.collection.ObjectList;
import app.collection.TableMath;
import app.discogs.DaoInserter;
import app.discogs.DaoStatement;
import app.discogs.InputEvent;
import app.input.HitNode;
import app.input.NodeRoot;
import app.layout.Coordinates;
import app.layout.DispatcherBundle;
import app.net.ConnectivityObserver;
import app.node.UiNode;
import app.state.AppContainer;
import app.state.CurrentScreen;
import app.stdlib.ArrayOps;
import app.system.LoaderCallbacks;
import app.vector.ItemVector;
import com.vinylnowplaying.data.VinylDatabase_Impl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.WeakHashMap;
import kotlin.coroutines.Continuation;

/**
 * Each constructor gives first, second and third its own meaning. Methods cast the slots to the
 * types set by one constructor, so calling a method on an instance built by another constructor
 * throws ClassCastException.
 */
public final class PlayHistoryDao implements ConnectivityObserver {
    /**
     * Set once by every constructor. Its type depends on which constructor ran, for example the
     * ConnectivityManager in the network form or the root Coordinates in the hit-path form.
     */
    public final Object first;
    /**
     * Holds the DaoInserter, the NodeRoot, a WeakHashMap, the LoaderCallbacks or the
     * DispatcherBundle, depending on the constructor.
     */
    public final Object second;
    /**
     * Holds the DaoStatement, the pointer table, a WeakHashMap, the registered
     * ConnectivityCallback or the AppContainer.
     */
    public final Object third;

    public PlayHistoryDao(VinylDatabase_Impl database) {
        this.first = database;
        this.second = new DaoInserter(database, 10);
        this.third = new DaoStatement(database, 21);
    }

    /**
     * Hit-path form: dispatchChanges passes the root coordinates to buildCache, and the table maps
     * a pointer id to the HitNodes on its path.
     */
    public PlayHistoryDao(Coordinates rootCoordinates) {
        this.first = rootCoordinates;
        this.second = new NodeRoot(0);
        LongObjectTable table = new LongObjectTable();
        // The table fields start on shared empty arrays, and initStorage then sizes the storage
        // from TableMath.unloadedCapacity(10).
        table.metadata = TableMath.EMPTY_GROUP;
        table.keys = LongArrays.EMPTY;
        table.values = ObjectArrays.EMPTY;
        table.initStorage(TableMath.unloadedCapacity(10));
        this.third = table;
    }

    /**
     * Weak-map form: each map drops an entry once nothing else strongly references its key.
     */
    public PlayHistoryDao() {
        this.first = new WeakHashMap();
        this.second = new WeakHashMap();
        this.third = new WeakHashMap();
    }

    /**
     * The network callback is registered here, during construction, and stays registered until
     * shutdown() unregisters the same third object.
     */
    public PlayHistoryDao(ConnectivityManager connectivityManager, LoaderCallbacks callbacks) {
        this.first = connectivityManager;
        this.second = callbacks;
        this.third = new ConnectivityCallback(1, this);
        // The request asks only for NET_CAPABILITY_INTERNET, so networks without that capability
        // do not reach the callback.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), (ConnectivityManager.NetworkCallback) this.third);
    }

    /**
     * Holder form: the three objects are stored in argument order.
     */
    public PlayHistoryDao(CurrentScreen currentScreen, DispatcherBundle dispatchers, AppContainer appContainer) {
        this.first = currentScreen;
        this.second = dispatchers;
        this.third = appContainer;
    }

    /**
     * Scans every network and stops at the first one with capability NET_CAPABILITY_INTERNET. The network named in the
     * event uses the reported available flag instead of a fresh capability query. With no
     * networks, the result is false.
     */
    public static final void onNetworkChanged(PlayHistoryDao watcher, Network network, boolean available) {
        boolean hasCapability;
        Network[] allNetworks = ((ConnectivityManager) watcher.first).getAllNetworks();
        int length = allNetworks.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                hasCapability = false;
                break;
            }
            Network other = allNetworks[index];
            // For the event's own network the passed flag decides. For example, with networks A
            // and B, an event for A with available false still gives true when B has internet.
            if (Intrinsics.areEqual(other, network)) {
                hasCapability = available;
            } else {
                // getNetworkCapabilities returns null for a network the manager no longer knows,
                // and that counts as no internet.
                NetworkCapabilities networkCapabilities = ((ConnectivityManager) watcher.first).getNetworkCapabilities(other);
                hasCapability = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
            if (hasCapability) {
                break;
            } else {
                index++;
            }
        }
        LoaderCallbacks callbacks = (LoaderCallbacks) watcher.second;
        // Runs under the callbacks lock. Once the loader reference is cleared, the callbacks are
        // shut down instead of updated.
        synchronized (callbacks) {
            if (callbacks.loaderRef.get() != null) {
                callbacks.online = hasCapability;
            } else {
                callbacks.shutdown();
            }
        }
    }

    /**
     * Network form only. It unregisters the exact callback object that the constructor registered,
     * after which no further network events reach it.
     */
    @Override
    public void shutdown() {
        ((ConnectivityManager) this.first).unregisterNetworkCallback((ConnectivityCallback) this.third);
    }

    /**
     * Records the node path for one pointer, from the root down. Existing HitNodes are reused only
     * while every earlier node matched. After the first new node, all deeper nodes are created
     * fresh.
     */
    public void addHitPath(long pointerId, List nodes, boolean prune) {
        NodeRoot root = (NodeRoot) this.second;
        LongObjectTable table = (LongObjectTable) this.third;
        // Resets the pointer table before the new path is recorded
        table.size = 0;
        // Metadata is cleared only when real storage exists. The shared empty group is never
        // written.
        long[] metadata = table.metadata;
        if (metadata != TableMath.EMPTY_GROUP) {
            // fillEmpty rewrites the whole metadata array first, and only the byte at index
            // capacity then gets a different value.
            ArrayOps.fillEmpty(metadata);
            long[] resetMetadata = table.metadata;
            int capacity = table.capacity;
            // Sets the metadata byte at index capacity to 0xFF. For example, capacity 7 gives word
            // 0 with shift 56, which is its top byte.
            int slot = capacity >> 3;
            long word = resetMetadata[slot];
            long mask = 255L << ((capacity & 7) << 3);
            resetMetadata[slot] = (word & (~mask)) | mask;
        }
        // Values are set to null so that the table keeps no references to hit lists from the
        // previous path.
        ArrayOps.fill(table.values, null, 0, table.capacity);
        // Size is 0 at this point, so the limit is the full loaded capacity.
        table.growthLimit = TableMath.loadedCapacity(table.capacity) - table.size;
        // parent starts at the root and moves down to the HitNode chosen at each step, so nodes[i]
        // is looked up among the children of the node chosen for nodes[i-1].
        int size = nodes.size();
        NodeRoot parent = root;
        boolean searching = true;
        for (int index = 0; index < size; index++) {
            UiNode node = (UiNode) nodes.get(index);
            HitNode hitNode = null;
            if (searching) {
                ItemVector children = parent.children;
                int count = children.size;
                if (count > 0) {
                    Object[] content = children.content;
                    int child = 0;
                    do {
                        // Matching uses equals on the UiNode, and the first matching child wins.
                        if (Intrinsics.areEqual(((HitNode) content[child]).node, node)) {
                            hitNode = (HitNode) content[child];
                            break;
                        }
                        child++;
                    } while (child < count);
                }
            }
            if (hitNode == null) {
                hitNode = new HitNode(node);
                hitNode.pointerIds.add(pointerId);
                // The table was emptied at the start, so the first node of the path always creates
                // the list and later nodes append to it in root-to-leaf order.
                Object hits = table.get(pointerId);
                if (hits == null) {
                    hits = new ObjectList();
                    table.put(pointerId, hits);
                }
                ((ObjectList) hits).add(hitNode);
                parent.children.add(hitNode);
                // Once a new node was added, its children list has no match for later nodes, so
                // searching stops.
                searching = false;
            } else {
                // isIn is set only on reused nodes. A new node keeps whatever value HitNode's
                // constructor gives it.
                hitNode.isIn = true;
                hitNode.pointerIds.add(pointerId);
                Object hits = table.get(pointerId);
                if (hits == null) {
                    hits = new ObjectList();
                    table.put(pointerId, hits);
                }
                ((ObjectList) hits).add(hitNode);
            }
            parent = hitNode;
        }
        // Without prune, stale pointer ids stay in the tree.
        if (!prune) {
            return;
        }
        // Visits every occupied slot of the table and drops stale pointer ids from the tree
        long[] keys = table.keys;
        Object[] values = table.values;
        long[] groups = table.metadata;
        // Words 0 through lastIndex are scanned. If the array has fewer than two words, there is
        // nothing to scan.
        int lastIndex = groups.length - 2;
        if (lastIndex < 0) {
            return;
        }
        int group = 0;
        while (true) {
            long word = groups[group];
            // The masked value equals 0x8080808080808080 only when every byte has bit 7 set and
            // bit 6 clear. A group like that holds no full slot and is skipped.
            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                // Gives 8 for every group before lastIndex and 7 for the last group. For example,
                // with lastIndex 2 and group 2, ~0 >>> 31 is 1.
                int slots = 8 - (~(group - lastIndex) >>> 31);
                for (int slot = 0; slot < slots; slot++) {
                    // A byte below 128 marks an occupied slot. The word is shifted by 8 after each
                    // slot to expose the next byte.
                    if ((word & 0xffL) < 128L) {
                        // The entry index is shared by keys and values. For example, group 2 and
                        // slot 3 give entry 19.
                        int entry = (group << 3) + slot;
                        long key = keys[entry];
                        // Only this call's pointer id can be present, because the table was
                        // emptied at the start, so the prune runs for that one id.
                        ObjectList hits = (ObjectList) values[entry];
                        // For each recorded pointer id, every top-level child is asked to drop
                        // entries that no longer match that id's hit list.
                        ItemVector children = root.children;
                        int count = children.size;
                        if (count > 0) {
                            Object[] content = children.content;
                            int child = 0;
                            do {
                                ((HitNode) content[child]).removeInvalid(key, hits);
                                child++;
                            } while (child < count);
                        }
                    }
                    word >>= 8;
                }
                // Only the last group has fewer than 8 slots, so the scan ends after it.
                if (slots != 8) {
                    return;
                }
            }
            if (group == lastIndex) {
                return;
            } else {
                group++;
            }
        }
    }

    /**
     * Hit-path form: feeds one input event through the recorded tree and returns true if any
     * top-level node reports handling it in either pass.
     */
    public boolean dispatchChanges(InputEvent change, boolean isInBounds) {
        NodeRoot root = (NodeRoot) this.second;
        // When buildCache returns false, no child is dispatched and the call reports false.
        if (!root.buildCache((LongMap) change.changes, (Coordinates) this.first, change, isInBounds)) {
            return false;
        }
        ItemVector children = root.children;
        boolean mainDispatched = false;
        int size = children.size;
        if (size > 0) {
            Object[] content = children.content;
            int index = 0;
            do {
                // The call sits left of || so every child is dispatched even after one returns
                // true. Every main pass finishes before any final pass starts.
                mainDispatched = ((HitNode) content[index]).dispatchMain(change, isInBounds) || mainDispatched;
            } while (++index < size);
        }
        boolean finalDispatched = false;
        // The child count is read again after the main pass instead of reusing size.
        int finalSize = children.size;
        if (finalSize > 0) {
            Object[] content = children.content;
            int index = 0;
            do {
                finalDispatched = ((HitNode) content[index]).dispatchFinal(change) || finalDispatched;
            } while (++index < finalSize);
        }
        // cleanUp runs only after both passes. Its result does not affect the return value.
        root.cleanUp(change);
        // Either pass is enough. For example, one child returning true in the main pass with every
        // final pass false still gives true.
        return finalDispatched || mainDispatched;
    }

    /**
     * True if any network reports capability NET_CAPABILITY_INTERNET, and false when getAllNetworks() returns none.
     */
    @Override
    public boolean isOnline() {
        Network[] allNetworks = ((ConnectivityManager) this.first).getAllNetworks();
        // Returns at the first network that has internet, so later networks are not queried.
        for (Network network : allNetworks) {
            NetworkCapabilities networkCapabilities = ((ConnectivityManager) this.first).getNetworkCapabilities(network);
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whatever CoroutinesRoom.execute returns for this frame. This needs the database
     * constructor.
     */
    public Object insertPlayHistory(PlayHistoryEntity playHistoryEntity, Continuation frame) {
        // The true argument runs the task inside a Room transaction. The result either comes back
        // directly or, if execution suspends, arrives through frame.
        return CoroutinesRoom.execute((VinylDatabase_Impl) this.first, true, new DaoTask(this, 3, playHistoryEntity), frame);
    }
}
