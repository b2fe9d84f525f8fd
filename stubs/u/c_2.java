package u;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for an R8-merged class of Compose foundation and kotlin under its obfuscated name: c is
 * LazyColumn (compiled form), e is kotlin's ListBuilder.build, g is listOf(element).
 */
public final class c_2 {
    public static void c(Modifier modifier, Object state, Object contentPadding, boolean reverseLayout, Object verticalArrangement,
            Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled, Object content, Composer composer,
            int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, content, composer, changed, defaults);
    }

    /** ListBuilder.build (the builder itself, as kotlin's ListBuilder.build gives it) */
    public static <T> List<T> e(List<T> builder) {
        // The list stays mutable here, while kotlin's ListBuilder.build marks the builder
        // read-only, so later changes to it throw.
        return builder;
    }

    /** listOf(element) */
    public static <T> List<T> g(T element) {
        return Collections.singletonList(element);
    }
}
