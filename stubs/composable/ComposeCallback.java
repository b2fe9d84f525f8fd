package composable;

/**
 * Stand-in for Compose runtime's ComposableLambdaImpl under the invented name
 * composable.ComposeCallback (selronix). The composable lambdas the stand-in makes are of this
 * class, so they pass as every name.
 */
public class ComposeCallback extends compose.ComposeCallback {
    public ComposeCallback(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
