package app.layout;

import androidx.compose.runtime.Composer;

/** Stand-in for Compose foundation's ColumnKt under the invented name: Column is columnMeasurePolicy. */
public final class LayoutKt {
    public static t.v_2 Column(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        return new t.v_2(verticalArrangement, horizontalAlignment);
    }
}
