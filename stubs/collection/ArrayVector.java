package collection;

import java.util.Arrays;

/** Plain stand-in for Compose runtime's MutableVector under the invented name collection.ArrayVector: add, removeAt, contains, size. */
public class ArrayVector {
    private Object[] content;
    public int size;

    /**
     * Size starts at 0 whatever initial holds; MutableVector's constructor also takes the starting
     * size.
     */
    public ArrayVector(Object[] initial) {
        this.content = initial;
    }

    public void add(Object value) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = value;
    }

    public Object removeAt(int index) {
        Object v = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return v;
    }

    public boolean contains(Object value) {
        for (int i = 0; i < size; i++) {
            if (java.util.Objects.equals(content[i], value)) {
                return true;
            }
        }
        return false;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }
}
