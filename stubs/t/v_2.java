package t;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;

/** Stand-in for Compose foundation's ColumnMeasurePolicy under its obfuscated name: the same class. */
public class v_2 extends ColumnMeasurePolicy {
    public v_2(Object verticalArrangement, Object horizontalAlignment) {
        super(verticalArrangement, horizontalAlignment);
    }
}
