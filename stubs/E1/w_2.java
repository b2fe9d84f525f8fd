package E1;

import kotlin.ranges.RangesKt;

/** Stand-in for kotlin.ranges.RangesKt's coerceIn and rangeTo, and a few Compose members, under an obfuscated name. */
public final class w_2 {

    public static float r(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    /** Compose's Size(width, height), packed. */
    public static long f(float width, float height) {
        return androidx.compose.ui.graphics.Packing.packFloats(width, height);
    }

    /** Compose foundation's context-menu item with an icon (R8 merged it here): a clickable item node, its body as child. */
    public static void b(q.n_2 scope, kotlin.jvm.functions.Function0<?> onClick, D.w_2 icon, androidx.compose.ui.Modifier modifier, boolean enabled,
            Object body, androidx.compose.runtime.Composer composer, int changed) {
        // icon and scope are ignored, so no icon is drawn, unlike Compose foundation's
        // context-menu item, which shows its given icon.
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

    /** until */
    public static kotlin.ranges.IntRange R(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }
}
