package app.lambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Stand-in for Compose runtime's ComposableLambdaImpl under the invented name
 * app.lambda.ComposeCallback, constructed as (key, block, tracked).
 */
public class ComposeCallback extends ComposableLambdaImpl {
    public ComposeCallback(int key, Object block, boolean tracked) {
        super(key, tracked, block);
    }
}
