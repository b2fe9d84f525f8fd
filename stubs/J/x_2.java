package J;

import androidx.compose.runtime.RememberObserver;

import kotlinx.coroutines.CoroutineScopeKt;

/** Stand-in for Compose runtime's CompositionScopedCoroutineScopeCanceller: d is its scope, cancelled when forgotten. */
public final class x_2 implements RememberObserver {
    public final c3.c_2 d;

    public x_2(c3.c_2 scope) {
        this.d = scope;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        CoroutineScopeKt.cancel(d, null);
    }

    @Override
    public void onAbandoned() {
        CoroutineScopeKt.cancel(d, null);
    }
}
