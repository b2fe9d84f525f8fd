package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Stand-in for Compose runtime's updateChangedFlags under the invented name runtime.ComposerKt. */
public final class ComposerKt {
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
