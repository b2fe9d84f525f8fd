package k0;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Stand-in for the R8-merged class k0.c_2, for the members its callers use: {@code g} and
 * {@code f} are the app's own 32-bit little-endian writers (to a stream, and into an array at an
 * offset) that R8 merged into it.
 */
public final class c_2 {
    /** Writes the low 32 bits of value, low byte first. */
    public static void g(OutputStream stream, long value) {
        try {
            stream.write((int) value & 0xff);
            stream.write((int) (value >>> 8) & 0xff);
            stream.write((int) (value >>> 16) & 0xff);
            stream.write((int) (value >>> 24) & 0xff);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Overwrites bytes[offset..offset+3] with the low 32 bits of value, low byte first. */
    public static void f(byte[] bytes, int offset, long value) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
        bytes[offset + 3] = (byte) (value >>> 24);
    }

    /** Compose's Offset(x, y), packed. */
    public static long c(float x, float y) {
        return androidx.compose.ui.graphics.Packing.packFloats(x, y);
    }

    /** Compose foundation's scrollingContainer(...): the stand-in scrolls nothing, so the modifier is unchanged. */
    public static androidx.compose.ui.Modifier S(androidx.compose.ui.Modifier modifier, Object state, Object orientation,
            boolean reverseScrolling, boolean enabled, Object flingBehavior, Object interactionSource,
            androidx.compose.runtime.Composer composer) {
        return modifier;
    }

    /** Compose's Modifier.clip(shape). */
    public static androidx.compose.ui.Modifier.Element n(androidx.compose.ui.Modifier modifier, Object shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }
}
