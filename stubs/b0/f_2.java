package b0;

import androidx.compose.ui.graphics.Packing;

/** Stand-in for Compose ui-geometry's Size under its obfuscated name: b is height, d width (of a packed Size). */
public final class f_2 {
    public static float b(long size) {
        return Packing.second(size);
    }

    public static float d(long size) {
        return Packing.first(size);
    }
}
