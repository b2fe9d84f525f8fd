package androidx.compose.runtime;

/** Stand-in for Compose runtime's RecomposeScope: invalidate schedules its recomposition. */
public interface RecomposeScope {
    void invalidate();
}
