package z2;

import java.util.List;

/** Stand-in for kotlin.collections.ArraysKt under its obfuscated name: h is contains(char[], char), w filterNotNull. */
public final class k_2 {
    public static boolean h(char[] array, char value) {
        return kotlin.collections.ArraysKt.contains(array, value);
    }

    public static <T> List<T> w(T[] array) {
        return kotlin.collections.ArraysKt.filterNotNull(array);
    }
}
