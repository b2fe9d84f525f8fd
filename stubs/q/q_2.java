package q;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.Nodes;

/** Stand-in for Compose foundation's ContextMenuItem under its obfuscated name: b(label, enabled, colors, modifier, leadingIcon, onClick) is a clickable menu item. */
public final class q_2 {
    /**
     * colors and leadingIcon go unused, though Compose's item draws with them.
     */
    public static void b(String label, boolean enabled, b_2 colors, Modifier modifier, Object leadingIcon, kotlin.jvm.functions.Function0<?> onClick,
            Composer composer, int changed) {
        Nodes.emit(composer, "MenuItem", modifier, node -> {
            node.props.put("text", label);
            node.actions.put("onClick", onClick);
            if (!enabled) {
                node.props.put("enabled", false);
            }
            return kotlin.Unit.INSTANCE;
        }, null);
    }
}
