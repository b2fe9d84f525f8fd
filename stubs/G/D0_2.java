package G;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;

/** Stand-in for material3's SurfaceKt under its obfuscated name: a is Surface(modifier, color, contentColor, content). */
public final class D0_2 {
    public static void a(V.Modifier modifier, long color, long contentColor, Object content, Composer composer, int changed, int defaults) {
        SurfaceKt.Surface(modifier, null, color, contentColor, 0f, 0f, null, content, composer, changed, defaults);
    }
}
