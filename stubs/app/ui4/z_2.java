package app.ui4;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;

/** Stand-in for Compose foundation's rememberLazyListState under an obfuscated name: a. */
public final class z_2 {
    public static w_2 a(Composer composer) {
        return LazyDslKt.rememberLazyListState(composer);
    }
}
