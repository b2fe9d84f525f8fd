package J;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for an R8-merged static blob of Compose runtime under its obfuscated name: V
 * updateChangedFlags, J mutableStateOf(value, policy), I mutableIntStateOf, K mutableFloatStateOf,
 * N rememberUpdatedState, R Updater.set, d LaunchedEffect(key), f LaunchedEffect(keys), x createCompositionCoroutineScope.
 */
public final class d_2 {
    private d_2() {
    }

    public static int V(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    @SuppressWarnings("unchecked")
    public static SnapshotMutableStateImpl J(Object value, SnapshotMutationPolicy<?> policy) {
        return new SnapshotMutableStateImpl(value, (SnapshotMutationPolicy<Object>) policy);
    }

    public static MutableIntState I(int value) {
        return SnapshotStateKt.mutableIntStateOf(value);
    }

    /**
     * mutableFloatStateOf(value). Its callers keep the state as a MutableState, so it is
     * the one state class of every name, holding the Float.
     */
    public static SnapshotMutableStateImpl K(float value) {
        return J(Float.valueOf(value), W_2.i);
    }

    /** rememberUpdatedState(value) */
    public static SnapshotMutableStateImpl N(Object value, Composer composer) {
        // Any remembered value that is not a SnapshotMutableStateImpl is replaced; Compose's
        // remember reuses every value except Composer.Empty.
        Object v = composer.rememberedValue();
        SnapshotMutableStateImpl state;
        if (v instanceof SnapshotMutableStateImpl) {
            state = (SnapshotMutableStateImpl) v;
        } else {
            state = J(value, W_2.i);
            composer.updateRememberedValue(state);
        }
        state.setValue(value);
        return state;
    }

    @SuppressWarnings("rawtypes")
    public static void R(Composer composer, Function2 setter, Object value) {
        Updater.set(composer, value, setter);
    }

    @SuppressWarnings("rawtypes")
    public static void d(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    @SuppressWarnings("rawtypes")
    public static void f(Object[] keys, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    public static c3.c_2 x(Composer composer) {
        // The composer is ignored and the context is empty, unlike Compose, which takes the
        // scope's context from the composer.
        CoroutineScope scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE);
        return scope::getCoroutineContext;
    }
}
