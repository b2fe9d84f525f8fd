package A2;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Stand-in for kotlin.collections' ListBuilder under its obfuscated name: a list with an initial
 * capacity whose iterators are A2.a_2; g is the shared empty (built) list.
 */
public final class c_2 extends AbstractList<Object> {
    /**
     * g stays mutable and shared, unlike ListBuilder's empty list, which throws
     * UnsupportedOperationException on change.
     */
    public static final c_2 g = new c_2(0);

    private final ArrayList<Object> items;

    public c_2(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    @Override public Object get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }
    @Override public void add(int index, Object element) { items.add(index, element); }
    @Override public Object set(int index, Object element) { return items.set(index, element); }
    @Override public Object remove(int index) { return items.remove(index); }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return new a_2(super.listIterator(index));
    }
}
