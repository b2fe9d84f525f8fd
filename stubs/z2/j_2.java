package z2;

import java.util.AbstractList;
import kotlin.collections.ArrayDeque;

/** Stand-in for kotlin.collections.ArrayDeque under its obfuscated name: {@code f} is the size. */
public class j_2 extends AbstractList<Object> {
    public final ArrayDeque<Object> deque = new ArrayDeque<>();
    public int f;

    public void addLast(Object element) {
        deque.addLast(element);
        f = deque.size();
    }

    public Object removeFirst() {
        Object first = deque.removeFirst();
        f = deque.size();
        return first;
    }

    public Object removeLast() {
        Object last = deque.removeLast();
        f = deque.size();
        return last;
    }

    @Override
    public Object get(int index) {
        return deque.get(index);
    }

    @Override
    public int size() {
        return deque.size();
    }
}
