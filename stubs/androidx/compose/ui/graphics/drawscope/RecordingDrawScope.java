package androidx.compose.ui.graphics.drawscope;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.compose.ui.ModifierElement;
import androidx.compose.ui.graphics.Packing;
import androidx.compose.ui.node.LayoutNode;

import java.util.List;
import java.util.Locale;

/**
 * The stand-in's DrawScope (Compose's CanvasDrawScope): each draw call is recorded as a line such
 * as "rect(#FF112233, 0,0 20x40)"; the native canvas records drawText/drawRect/drawLine the same
 * way. The size is taken from the node's size modifiers (dp, density 1), else a tablet screen.
 */
public final class RecordingDrawScope extends e0.d_2 {
    public static final float SCREEN_WIDTH = 1280f;
    public static final float SCREEN_HEIGHT = 800f;

    private final float width;
    private final float height;
    private final List<String> ops;
    private final DrawContext context;

    public RecordingDrawScope(long size, List<String> ops) {
        this.width = Packing.first(size);
        this.height = Packing.second(size);
        this.ops = ops;
        this.context = new DrawContext(new c0.c_2(new RecordingCanvas(ops)));
    }

    @Override
    public float getDrawWidth() {
        return width;
    }

    @Override
    public float getDrawHeight() {
        return height;
    }

    @Override
    public DrawContext T() {
        return context;
    }

    public DrawContext getDrawContext() {
        return context;
    }

    /**
     * Does nothing, unlike Compose's ContentDrawScope, which draws the node's own content at this
     * point.
     */
    @Override
    public void drawContent() {
    }

    public List<String> getOps() {
        return ops;
    }

    /** Runs a draw lambda (DrawScope.() -> Unit) against this scope. */
    @SuppressWarnings("unchecked")
    public void run(Object onDraw) {
        if (onDraw instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, Object>) onDraw).invoke(this);
        }
    }

    private static String f(float v) {
        return v == (long) v ? Long.toString((long) v) : String.format(Locale.ROOT, "%.1f", v);
    }

    private void record(String op, long color, long topLeft, long size) {
        ops.add(op + "(" + Packing.colorString(color) + ", " + f(Packing.first(topLeft)) + "," + f(Packing.second(topLeft))
                + " " + f(Packing.first(size)) + "x" + f(Packing.second(size)) + ")");
    }

    /**
     * Alpha, style, colour filter and blend mode never reach the record, whereas Compose applies
     * all four when painting.
     */
    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, Object style, Object colorFilter, int blendMode) {
        record("rect", color, topLeft, size);
    }

    @Override
    public void l0(long color, long topLeft, long size, long cornerRadius, Object style, float alpha, Object colorFilter, int blendMode) {
        // The corner radius is not recorded, so a rounded and a plain rectangle differ only by the
        // op name.
        record("roundRect", color, topLeft, size);
    }

    public void drawLine(long color, long start, long end, float strokeWidth) {
        ops.add("line(" + Packing.colorString(color) + ", " + f(Packing.first(start)) + "," + f(Packing.second(start))
                + " " + f(Packing.first(end)) + "," + f(Packing.second(end)) + ")");
    }

    public void drawCircle(long color, float radius, long center) {
        ops.add("circle(" + Packing.colorString(color) + ", " + f(Packing.first(center)) + "," + f(Packing.second(center)) + " r" + f(radius) + ")");
    }

    /** The size a node is drawn at: its size modifiers in dp (density 1), else the screen. */
    public static long sizeOf(LayoutNode node) {
        float w = SCREEN_WIDTH;
        float h = -1f;
        float fw = 1f;
        for (Object e : androidx.compose.ui.ModifierKt.elements(node.modifier)) {
            if (!(e instanceof ModifierElement)) {
                continue;
            }
            ModifierElement m = (ModifierElement) e;
            List<Object> a = m.args;
            switch (m.name) {
                case "size":
                    w = num(a, 0, w);
                    h = num(a, a.size() > 1 ? 1 : 0, h);
                    break;
                case "width":
                    w = num(a, 0, w);
                    break;
                case "height":
                    h = num(a, 0, h);
                    break;
                case "fillMaxWidth":
                    fw = num(a, 0, 1f);
                    w = SCREEN_WIDTH * fw;
                    break;
                case "fillMaxSize":
                    fw = num(a, 0, 1f);
                    w = SCREEN_WIDTH * fw;
                    h = SCREEN_HEIGHT * fw;
                    break;
                case "fillMaxHeight":
                    h = SCREEN_HEIGHT * num(a, 0, 1f);
                    break;
                default:
                    break;
            }
        }
        if (h < 0) {
            h = 100f;
        }
        return Packing.packFloats(w, h);
    }

    private static float num(List<Object> args, int i, float fallback) {
        if (i < args.size() && args.get(i) instanceof Number) {
            return ((Number) args.get(i)).floatValue();
        }
        return fallback;
    }

    /** An android Canvas that records what is drawn on it instead of drawing. */
    static final class RecordingCanvas extends Canvas {
        private final List<String> ops;

        RecordingCanvas(List<String> ops) {
            this.ops = ops;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            ops.add("text(" + text + ", " + f(x) + "," + f(y) + ")");
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // Only the paint's colour is kept, and its style and stroke width are dropped, whereas
            // a real Canvas draws with both.
            ops.add("rect(" + String.format("#%08X", paint.getColor()) + ", " + f(left) + "," + f(top) + " " + f(right - left) + "x" + f(bottom - top) + ")");
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            ops.add("roundRect(" + String.format("#%08X", paint.getColor()) + ", " + f(rect.left) + "," + f(rect.top) + " " + f(rect.width()) + "x" + f(rect.height()) + ")");
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            // No colour is recorded, though a real Canvas draws the line in the paint's colour.
            ops.add("line(" + f(startX) + "," + f(startY) + " " + f(stopX) + "," + f(stopY) + ")");
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            ops.add("circle(" + f(cx) + "," + f(cy) + " r" + f(radius) + ")");
        }
    }
}
