package R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stand-in for Compose runtime's ComposableLambdaKt under its obfuscated name: b is rememberComposableLambda. */
public final class f_2 {
    public static composable.ComposeCallback b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer);
    }
}
