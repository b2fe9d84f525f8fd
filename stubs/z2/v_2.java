package z2;

import java.util.Set;

/** Stand-in for kotlin.collections' EmptySet under its obfuscated name: d is the instance. */
public final class v_2 {
    public static final Set<Object> d = kotlin.collections.SetsKt.emptySet();
}
