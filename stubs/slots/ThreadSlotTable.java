package slots;

import java.util.Arrays;

/**
 * Plain stand-in for Compose runtime's ThreadMap (values by thread id, copied on write); only what
 * the unreached get/set in app/cache/ReleaseCacheDao.java use: indexOf, values and with.
 */
public final class ThreadSlotTable {
    private final long[] keys;
    public final Object[] values;

    public ThreadSlotTable(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    public int indexOf(long key) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == key) {
                return i;
            }
        }
        return -1;
    }

    /**
     * with appends unsorted, keeping null values; Compose's ThreadMap inserts in key order,
     * dropping nulls.
     */
    public ThreadSlotTable with(long key, Object value) {
        long[] newKeys = Arrays.copyOf(keys, keys.length + 1);
        Object[] newValues = Arrays.copyOf(values, values.length + 1);
        newKeys[keys.length] = key;
        newValues[values.length] = value;
        return new ThreadSlotTable(newKeys, newValues);
    }
}
