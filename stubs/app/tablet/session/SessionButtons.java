package app.tablet.session;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;

/** Stand-in for material3's IconButton under the invented name: renderButton(onClick, modifier, enabled, colors, interactionSource, content). */
public final class SessionButtons {
    public static void renderButton(kotlin.jvm.functions.Function0<?> onClick, V.Modifier modifier, boolean enabled, ButtonStyle style,
            Object interactionSource, Object content, Composer composer, int changed) {
        IconButtonKt.IconButton(onClick, modifier, enabled, style, interactionSource, content, composer, changed, 0);
    }
}
