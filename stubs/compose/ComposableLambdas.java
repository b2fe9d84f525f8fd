package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stand-in for Compose runtime's ComposableLambdaKt under the invented name: remember is rememberComposableLambda. */
public final class ComposableLambdas {
    public static composable.ComposeCallback remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer);
    }
}
