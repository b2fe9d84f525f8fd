package t;

import androidx.compose.foundation.layout.PaddingValuesImpl;

/** Stand-in for Compose foundation's PaddingValuesImpl under its obfuscated name. */
public final class I_2 extends PaddingValuesImpl {
    public I_2(float start, float top, float end, float bottom) {
        super(start, top, end, bottom);
    }
}
