package androidx.compose.ui.graphics.drawscope;

/** Stand-in for Compose ui-graphics' DrawContext: a is getCanvas (the Compose canvas wrapping a native one). */
public final class DrawContext {
    /**
     * Only the canvas is held. Compose's DrawContext also carries size and transform.
     */
    private final c0.c_2 canvas;

    public DrawContext(c0.c_2 canvas) {
        this.canvas = canvas;
    }

    public c0.c_2 a() {
        return canvas;
    }

    public c0.c_2 getCanvas() {
        return canvas;
    }
}
