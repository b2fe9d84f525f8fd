package t;

import androidx.compose.foundation.layout.RowMeasurePolicy;

/** Stand-in for Compose foundation's RowMeasurePolicy under its obfuscated name: the same class. */
public class N_2 extends RowMeasurePolicy {
    public N_2(Object horizontalArrangement, Object verticalAlignment) {
        super(horizontalArrangement, verticalAlignment);
    }
}
