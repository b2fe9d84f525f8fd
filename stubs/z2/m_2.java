package z2;

import java.util.Arrays;
import java.util.List;

/** Stand-in for kotlin.collections.CollectionsKt under its obfuscated name: m is listOf(vararg), p throwCountOverflow. */
public final class m_2 {
    public static <T> List<T> m(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(elements, elements.length));
    }

    public static void p() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }
}
