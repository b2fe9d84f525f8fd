package compose;

/**
 * Stand-in for Compose runtime's ComposableLambdaImpl under the invented name
 * compose.ComposeCallback (ixmerio's theme).
 */
public class ComposeCallback extends app.lambda.ComposeCallback {
    public ComposeCallback(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
