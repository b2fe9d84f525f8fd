package t;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Stand-in for Compose foundation's box measure policy class and BoxKt under its obfuscated
 * name: e is maybeCachedBoxMeasurePolicy, static a is Box(modifier).
 */
public class n_2 extends BoxMeasurePolicy {
    public n_2(Object alignment, boolean propagateMinConstraints) {
        super(alignment, propagateMinConstraints);
    }

    /** maybeCachedBoxMeasurePolicy */
    public static n_2 e(Object alignment, boolean propagateMinConstraints) {
        // Makes a new policy on every call, where Compose's maybeCachedBoxMeasurePolicy hands back
        // shared policies for the standard alignments.
        return new n_2(alignment, propagateMinConstraints);
    }

    /** Box(modifier) */
    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
