package app.ui7;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stand-in for kotlin.collections.MapsKt misplaced in app.ui7: q mapCapacity, t toMap. */
public final class x_2 {
    public static int q(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : expectedSize < 1 << 30 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static Map t(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }
}
