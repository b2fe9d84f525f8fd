package motion;

import androidx.compose.animation.core.InfiniteTransition;

/** Stand-in for Compose animation-core's InfiniteTransition under its obfuscated name: the same class. */
public class I_2 extends InfiniteTransition {
    public I_2(String label) {
        super(label);
    }
}
