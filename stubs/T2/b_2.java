package T2;

import java.util.Iterator;
import kotlin.collections.IndexedValue;

/** Stand-in for kotlin.collections.IndexingIterator under its obfuscated name: {@code e} is the inner iterator. */
public final class b_2 implements Iterator<Object> {
    public final Iterator<Object> e;
    private int index;

    public b_2(Iterator<Object> e) {
        this.e = e;
    }

    @Override
    public boolean hasNext() {
        return e.hasNext();
    }

    @Override
    public Object next() {
        // The index wraps on overflow; Kotlin's throws ArithmeticException.
        return new IndexedValue<>(index++, e.next());
    }
}
