package app.util;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the key wrapper of Compose foundation's LazyListScope.items(List, key) under the
 * invented name app.util.KeyMapper: key(index) is the given key function of items[index].
 */
public class KeyMapper implements Function1<Object, Object> {
    private final Function1<Object, Object> key;
    private final List<?> items;

    @SuppressWarnings("unchecked")
    public KeyMapper(Object key, int unused, List<?> items) {
        this.key = (Function1<Object, Object>) key;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return key.invoke(items.get((Integer) index));
    }
}
