package E1;

import kotlin.ranges.RangesKt;

/** Stand-in for kotlin.ranges.RangesKt's coerceAtLeast and coerceIn under an obfuscated name. */
public final class w_2 {
    public static double l(double value, double minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static long o(long value, long minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static int s(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float r(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** kotlin's coerceAtLeast(float). */
    public static float m(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    /** kotlin's coerceIn(double). */
    public static double q(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** Compose's Size(width, height), packed. */
    public static long f(float width, float height) {
        return androidx.compose.ui.graphics.Packing.packFloats(width, height);
    }

    /** Compose foundation's context-menu item with an icon (R8 merged it here): a clickable item node, its body as child. */
    public static void b(q.n_2 scope, kotlin.jvm.functions.Function0<?> onClick, D.w_2 icon, androidx.compose.ui.Modifier modifier, boolean enabled,
            Object body, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.node.Nodes.emit(composer, "MenuItem", modifier, node -> {
            node.actions.put("onClick", onClick);
            if (!enabled) {
                node.props.put("enabled", false);
            }
            return kotlin.Unit.INSTANCE;
        }, () -> {
            androidx.compose.ui.node.Nodes.content(body, composer);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** kotlin's List.plus(Iterable) (R8 merged it here). */
    public static java.util.List J(java.util.Collection<?> first, Iterable<?> second) {
        return kotlin.collections.CollectionsKt.plus((java.util.Collection<Object>) first, (Iterable<Object>) second);
    }

    /** until */
    public static kotlin.ranges.IntRange R(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }
}
