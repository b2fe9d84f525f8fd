package z2;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.EmptyList under its obfuscated name: {@code d} is the instance (an empty read-only list). */
public final class t_2 extends java.util.AbstractList<Object> implements java.util.RandomAccess {
    /**
     * Unlike Kotlin's EmptyList, this class is not Serializable.
     */
    public static final t_2 d = new t_2();

    private t_2() {
    }

    @Override
    public Object get(int index) {
        return CollectionsKt.emptyList().get(index);
    }

    @Override
    public int size() {
        return 0;
    }
}
