package J;

import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * Stand-in for an R8-merged class of Compose runtime: the Composer.Empty marker and the snapshot
 * mutation policies (i = structuralEqualityPolicy(), g = referentialEqualityPolicy()).
 */
public final class W_2 implements SnapshotMutationPolicy<Object> {
    /** Composer.Empty */
    public static final W_2 EMPTY = new W_2(-1);
    /** structuralEqualityPolicy() */
    public static final W_2 i = new W_2(0);
    /** referentialEqualityPolicy() */
    public static final W_2 g = new W_2(1);
    /** neverEqualPolicy() */
    public static final W_2 NEVER = new W_2(2);

    private final int kind;

    private W_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        switch (kind) {
            case 0:
                return java.util.Objects.equals(a, b);
            case 1:
                return a == b;
            default:
                return false;
        }
    }

    @Override
    public String toString() {
        return kind == -1 ? "Empty" : kind == 0 ? "StructuralEqualityPolicy" : kind == 1 ? "ReferentialEqualityPolicy" : "NeverEqualPolicy";
    }
}
