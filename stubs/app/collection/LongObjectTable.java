package app.collection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for androidx.collection's MutableLongObjectMap; get and put hand on to a
 * java.util.HashMap, the metadata/keys/values arrays and counters are only held. Only what the
 * unreached HitPathTracker members of app/cache/PlayHistoryDao.java use.
 */
public final class LongObjectTable {
    private final Map<Long, Object> entries = new HashMap<>();
    public long[] metadata;
    public long[] keys;
    public Object[] values;
    public int size;
    public int capacity;
    public int growthLimit;

    public void initStorage(int initialCapacity) {
        // Capacity 10 stays 10 and capacity 0 becomes 7 here, whereas the library rounds them to
        // 15 and 0.
        capacity = Math.max(initialCapacity, 7);
        metadata = new long[((capacity + 1 + 7) >> 3) + 1];
        Arrays.fill(metadata, 0x8080808080808080L);
        keys = new long[capacity];
        values = new Object[capacity];
        growthLimit = TableMath.loadedCapacity(capacity);
    }

    public Object get(long key) {
        return entries.get(key);
    }

    public void put(long key, Object value) {
        entries.put(key, value);
    }
}
