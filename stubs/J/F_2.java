package J;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose runtime's DerivedSnapshotState under its obfuscated name: (policy, calculation); value recomputes. */
public final class F_2 implements T0_2 {
    public final Object policy;
    public final Function0<?> calculation;

    public F_2(Object policy, Function0<?> calculation) {
        this.policy = policy;
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        // This recomputes on every read and ignores policy; Compose's caches the value until its
        // inputs change.
        return calculation.invoke();
    }
}
