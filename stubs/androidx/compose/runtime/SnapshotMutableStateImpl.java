package androidx.compose.runtime;

/**
 * Stand-in for Compose runtime's SnapshotMutableStateImpl, the state of mutableStateOf: it is also
 * every other state name of the code (J.j0_2, J.T0_2, runtime.MutableState). A read while
 * composing subscribes the reading scope; a write the policy calls different invalidates them.
 */
public class SnapshotMutableStateImpl implements J.j0_2, J.T0_2, runtime.MutableState {
    public final SnapshotMutationPolicy<Object> policy;
    private final StateObservers observers = new StateObservers();
    /**
     * One value serves every thread and snapshot, and all see a write at once; Compose keeps a
     * record per snapshot.
     */
    private volatile Object current;

    public SnapshotMutableStateImpl(Object initial, SnapshotMutationPolicy<Object> policy) {
        this.current = initial;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        observers.recordRead();
        return current;
    }

    @Override
    public void setValue(Object value) {
        Object old = current;
        if (!policy.equivalent(old, value)) {
            current = value;
            observers.notifyWrite();
        }
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public kotlin.jvm.functions.Function1<Object, kotlin.Unit> component2() {
        return v -> {
            setValue(v);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public String toString() {
        return "MutableState(value=" + current + ")";
    }
}
