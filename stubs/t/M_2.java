package t;

import androidx.compose.runtime.Composer;

/** Stand-in for Compose foundation's RowKt under its obfuscated name: a is rowMeasurePolicy. */
public final class M_2 {
    public static N_2 a(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return new N_2(horizontalArrangement, verticalAlignment);
    }
}
