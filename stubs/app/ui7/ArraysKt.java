package app.ui7;

import java.util.List;

/** Stand-in for kotlin.collections.ArraysKt under the invented name app.ui7.ArraysKt: z is toList(float[]). */
public final class ArraysKt {
    public static List<Float> z(float[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
