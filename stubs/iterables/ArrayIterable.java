package iterables;

import java.util.Arrays;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;

/** Plain stand-in for the R8 lambda `{ array.iterator() }` of the unreached app.serial copy (kind 17). */
public final class ArrayIterable implements Function0<Iterator<Object>> {
    private final Object[] items;

    public ArrayIterable(int kind, Object[] items) {
        this.items = items;
    }

    @Override
    public Iterator<Object> invoke() {
        return Arrays.asList(items).iterator();
    }
}
