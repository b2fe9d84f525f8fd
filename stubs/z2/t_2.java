package z2;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.EmptyList under its obfuscated name: {@code d} is the instance. */
public final class t_2 {
    public static final List d = CollectionsKt.emptyList();
}
