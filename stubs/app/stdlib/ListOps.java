package app.stdlib;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Invented name for kotlin.collections' plus of two lists. */
public final class ListOps {
    public static ArrayList concat(List first, List second) {
        return new ArrayList(CollectionsKt.plus(first, second));
    }
}
