package G;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

/** Stand-in for material3's MaterialThemeKt under its obfuscated name: a is MaterialTheme(colorScheme, shapes, typography, content). */
public final class B_2 {
    public static void a(Object colorScheme, Object shapes, Object typography, Object content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, changed, 0);
    }
}
