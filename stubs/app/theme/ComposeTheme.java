package app.theme;

import androidx.compose.runtime.Composer;

/** Stand-in for Coil's AsyncImage under the invented name: ShowImage(request, description, modifier, alpha). */
public final class ComposeTheme {
    public static void ShowImage(Object model, String contentDescription, V.Modifier modifier, float alpha, Composer composer, int changed, int defaults) {
        coil.compose.AsyncImageKt.AsyncImage(model, contentDescription, modifier, (defaults & 128) != 0 ? 1f : alpha, composer, changed, defaults);
    }
}
