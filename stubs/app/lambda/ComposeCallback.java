package app.lambda;

/**
 * Stand-in for Compose runtime's ComposableLambdaImpl under the invented name
 * app.lambda.ComposeCallback, constructed as (key, block, tracked); the same class as R.a_2.
 */
public class ComposeCallback extends R.a_2 {
    public ComposeCallback(int key, Object block, boolean tracked) {
        super(key, block, tracked);
    }
}
