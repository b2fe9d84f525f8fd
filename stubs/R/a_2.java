package R;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Stand-in for Compose runtime's ComposableLambdaImpl under its obfuscated name, constructed as
 * (key, block, tracked); h is invoke(p1, composer, changed). The composable lambdas of every name
 * are this class.
 */
public class a_2 extends ComposableLambdaImpl {
    public a_2(int key, Object block, boolean tracked) {
        super(key, tracked, block);
    }

    /** invoke(p1, composer, changed) */
    public final Object h(Object p1, Object composer, int changed) {
        return invoke(p1, composer, changed);
    }
}
