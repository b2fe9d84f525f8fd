package t;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Stand-in for Compose foundation's BoxKt/SpacerKt members under an obfuscated name: a is Box(modifier, alignment, propagate, content), b is Spacer. */
public final class c_2 {
    /** Box(modifier, contentAlignment, propagateMinConstraints, content) */
    public static void a(Modifier modifier, Object contentAlignment, boolean propagateMinConstraints, Object content, Composer composer, int changed) {
        // The changed bits are not passed on, while compiled Compose functions use them to decide
        // whether they can skip.
        BoxKt.Box(modifier, contentAlignment, propagateMinConstraints, content, composer);
    }

    /** Spacer(modifier) */
    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
