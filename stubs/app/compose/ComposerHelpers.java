package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.Updater;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Stand-in for Compose runtime members under the invented name app.compose.ComposerHelpers: set is
 * Updater.set(composer, setter, value), LaunchedEffect(composer, block, key), mutableStateOf(value,
 * policy), collectAsState(flow, composer).
 */
public final class ComposerHelpers {
    private ComposerHelpers() {
    }

    @SuppressWarnings("rawtypes")
    public static void set(Composer composer, Function2 setter, Object value) {
        Updater.set(composer, value, setter);
    }

    @SuppressWarnings("rawtypes")
    public static void LaunchedEffect(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    @SuppressWarnings("unchecked")
    public static SnapshotMutableStateImpl mutableStateOf(Object value, SnapshotMutationPolicy<?> policy) {
        return new SnapshotMutableStateImpl(value, (SnapshotMutationPolicy<Object>) policy);
    }

    /** collectAsState(): a StateFlow's value, then each value it gives. */
    public static SnapshotMutableStateImpl collectAsState(Flow<?> flow, Composer composer) {
        return androidx.compose.runtime.SnapshotFlowKt.collectAsState(flow, null, composer);
    }
}
