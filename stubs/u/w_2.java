package u;

import androidx.compose.foundation.lazy.LazyListState;

/** Stand-in for Compose foundation's LazyListState under its obfuscated name: the same class. */
public class w_2 extends LazyListState {
    public w_2() {
        super(0, 0);
    }
}
