package b0;

import androidx.compose.ui.graphics.Packing;

/**
 * Stand-in for Compose ui-geometry's Offset (boxed) under its obfuscated name: the field a_3 is the
 * packed value; d is getX.
 */
public final class c_2 {
    public final long a_3;

    public c_2(long packed) {
        this.a_3 = packed;
    }

    public static float d(long offset) {
        return Packing.first(offset);
    }
}
