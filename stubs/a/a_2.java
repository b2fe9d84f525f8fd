package a;

/** Stand-in for Compose foundation's ScrollKt members, under an obfuscated name. */
public final class a_2 {

    /** Compose foundation's rememberScrollState() (ScrollKt, merged here by R8). */
    public static androidx.compose.foundation.ScrollState S(androidx.compose.runtime.Composer composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer);
    }

    /** Compose foundation's Modifier.verticalScroll(state). */
    public static androidx.compose.ui.Modifier.Element X(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.ScrollState state) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(modifier, state);
    }
}
