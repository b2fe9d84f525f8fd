package z2;

import java.util.Map;

/** Stand-in for kotlin.collections' EmptyMap under its obfuscated name: d is the instance. */
public final class u_2 {
    public static final Map<Object, Object> d = kotlin.collections.MapsKt.emptyMap();
}
