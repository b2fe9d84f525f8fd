package S1;

import androidx.compose.runtime.Composer;

/** Stand-in for Coil's AsyncImageKt under its obfuscated name: b is AsyncImage(request, description, modifier, alpha). */
public final class t_2 {
    public static void b(Object model, String contentDescription, V.Modifier modifier, float alpha, Composer composer, int changed, int defaults) {
        coil.compose.AsyncImageKt.AsyncImage(model, contentDescription, modifier, (defaults & 128) != 0 ? 1f : alpha, composer, changed, defaults);
    }
}
