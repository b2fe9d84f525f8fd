package u1;

import kotlin.collections.ArraysKt;

/** Stand-in for kotlin.collections' ArraysKt under an obfuscated name: {@code b} is copyOfRangeToIndexCheck. */
public final class i_2 {
    public static void b(int toIndex, int size) {
        ArraysKt.copyOfRangeToIndexCheck(toIndex, size);
    }
}
