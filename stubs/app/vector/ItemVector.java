package app.vector;

import java.util.Arrays;

/**
 * Plain stand-in for Compose runtime's MutableVector (content array plus size); only what the
 * unreached HitPathTracker members of app/cache/PlayHistoryDao.java use: content, size and add.
 */
public final class ItemVector {
    public Object[] content = new Object[16];
    public int size;

    public boolean add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, size * 2);
        }
        content[size++] = element;
        return true;
    }
}
