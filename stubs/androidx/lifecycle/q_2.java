package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain stand-in for lifecycle-viewmodel's CreationExtras under its obfuscated name; only what the
 * unreached lifecycle/CopiedExtras and lifecycle/EmptyExtras use: the (kind) constructor and the
 * map a.
 */
public class q_2 {
    public final Map<Object, Object> a = new LinkedHashMap<>();

    public q_2(int kind) {
    }
}
