package androidx.compose.runtime;

/**
 * Stand-in for Compose runtime's RememberObserver: a remembered value told when the composition
 * keeps it (after the composition is applied) and when it forgets it (its slot is replaced or its
 * group leaves).
 */
public interface RememberObserver {
    void onRemembered();

    void onForgotten();

    void onAbandoned();
}
