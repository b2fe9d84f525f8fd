package collection;

import androidx.collection.LruCache;

/**
 * Plain stand-in for the LruCache that Compose's AsyncTypefaceCache keeps (16 entries); hands on to
 * androidx.collection.LruCache. Only what the unreached typeface-cache members of
 * app/cache/CollectionDao.kt call: the no-arg constructor, get and put.
 */
public final class LruMap extends LruCache<Object, Object> {
    public LruMap() {
        super(16);
    }
}
