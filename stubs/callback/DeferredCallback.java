package callback;

/** Plain stand-in for an R8-merged lambda of Compose ui under the invented name: (kind, target); kind 2 is the modifier-local manager's triggerUpdates. */
public final class DeferredCallback implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object target;

    public DeferredCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * invoke does nothing here for any kind, so kind 2 never runs triggerUpdates as the Compose
     * lambda does.
     */
    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeferredCallback && ((DeferredCallback) o).kind == kind && ((DeferredCallback) o).target == target;
    }

    @Override
    public int hashCode() {
        return kind * 31 + System.identityHashCode(target);
    }
}
