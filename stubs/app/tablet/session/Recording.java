package app.tablet.session;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

/** Stand-in for material3's MaterialTheme under the invented name: provide is MaterialTheme(colorScheme, shapes, typography, content). */
public final class Recording {
    public static void provide(Object colorScheme, Object shapes, Object typography, Object content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, 0);
    }
}
