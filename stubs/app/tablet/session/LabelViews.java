package app.tablet.session;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;

/** Stand-in for material3's Icon under the invented name: renderLabeled(imageVector, description, modifier, tint). */
public final class LabelViews {
    public static void renderLabeled(Object imageVector, String contentDescription, V.Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        IconKt.Icon(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
