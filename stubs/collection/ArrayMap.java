package collection;

import androidx.collection.SimpleArrayMap;

/**
 * Plain stand-in for androidx.collection's SimpleArrayMap as R8 inlined its constructor (the
 * hashes, array and size fields set by hand); get and put hand on to SimpleArrayMap, the three
 * fields are only held. Only what the unreached typeface-cache members of
 * app/cache/CollectionDao.kt use.
 */
public final class ArrayMap extends SimpleArrayMap<Object, Object> {
    public int[] hashes;
    public Object[] array;
    public int size;
}
