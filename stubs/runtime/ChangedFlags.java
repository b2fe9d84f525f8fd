package runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** Stand-in for Compose runtime's updateChangedFlags under the invented name runtime.ChangedFlags: update. */
public final class ChangedFlags {
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
