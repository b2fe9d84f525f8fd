package c0;

import android.graphics.Canvas;

/**
 * Stand-in for Compose ui-graphics' AndroidCanvas (its Canvas over an android.graphics.Canvas)
 * under its obfuscated name: static a is nativeCanvas.
 */
public final class c_2 {
    public final Canvas nativeCanvas;

    public c_2(Canvas nativeCanvas) {
        this.nativeCanvas = nativeCanvas;
    }

    /** nativeCanvas */
    public static Canvas a(c_2 canvas) {
        return canvas.nativeCanvas;
    }
}
