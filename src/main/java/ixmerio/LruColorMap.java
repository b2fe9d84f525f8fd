/*
 * LinkedHashMap from String keys to AlbumScheme values that keeps at most 24 entries and evicts
 * the eldest once an insert pushes the size past that. The lookup and removal overrides forward
 * only String keys and AlbumScheme values to the map; any other type returns false, null or the
 * given default and leaves the map untouched.
 */
package ixmerio;

import app.display.AlbumScheme;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruColorMap extends LinkedHashMap<String, AlbumScheme> {
    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof String) {
            return super.containsKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof AlbumScheme) {
            return super.containsValue((AlbumScheme) obj);
        }
        return false;
    }

    @Override
    public final AlbumScheme get(Object obj) {
        if (obj instanceof String) {
            return super.get((String) obj);
        }
        return null;
    }

    @Override
    public final AlbumScheme getOrDefault(Object obj, AlbumScheme albumScheme) {
        if (obj instanceof String) {
            return super.getOrDefault((String) obj, albumScheme);
        }
        return albumScheme;
    }

    // Holds at most 24 schemes; the eldest entry is dropped beyond that.
    @Override
    public final boolean removeEldestEntry(Map.Entry<String, AlbumScheme> entry) {
        // LinkedHashMap checks this after each insert; a 25th entry makes size() 25, so the eldest
        // entry is removed and the size drops back to 24.
        return size() > 24;
    }

    @Override
    public final AlbumScheme remove(Object obj) {
        if (obj instanceof String) {
            return super.remove((String) obj);
        }
        return null;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if (obj instanceof String) {
            if (obj2 instanceof AlbumScheme) {
                return super.remove((String) obj, (AlbumScheme) obj2);
            }
            return false;
        }
        return false;
    }

    /**
     * With accessOrder true, reads move an entry to the end, so eviction drops the least recently
     * used scheme; with false it drops the first one inserted.
     */
    public LruColorMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
