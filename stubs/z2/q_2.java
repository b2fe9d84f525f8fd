package z2;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections' sortWith under an obfuscated name. */
public final class q_2 {
    public static void t(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
