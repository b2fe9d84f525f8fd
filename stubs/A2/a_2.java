package A2;

import java.util.ListIterator;

/** Stand-in for kotlin.collections' ListBuilder iterator under its obfuscated name: a ListIterator over the builder. */
public final class a_2 implements ListIterator<Object> {
    private final ListIterator<Object> inner;

    a_2(ListIterator<Object> inner) {
        this.inner = inner;
    }

    @Override public boolean hasNext() { return inner.hasNext(); }
    @Override public Object next() { return inner.next(); }
    @Override public boolean hasPrevious() { return inner.hasPrevious(); }
    @Override public Object previous() { return inner.previous(); }
    @Override public int nextIndex() { return inner.nextIndex(); }
    @Override public int previousIndex() { return inner.previousIndex(); }
    /**
     * Each call goes straight to the wrapped iterator, without ListBuilder's own checks such as
     * refusing changes after build.
     */
    @Override public void remove() { inner.remove(); }
    @Override public void set(Object o) { inner.set(o); }
    @Override public void add(Object o) { inner.add(o); }
}
