package t;

import androidx.compose.runtime.Composer;

/** Stand-in for Compose foundation's ColumnKt under its obfuscated name: a is columnMeasurePolicy. */
public final class t_2 {
    public static v_2 a(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        // Makes a new policy on every call, where Compose's columnMeasurePolicy shares one for Top
        // with Start and remembers the rest.
        return new v_2(verticalArrangement, horizontalAlignment);
    }
}
