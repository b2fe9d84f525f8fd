package common;

/** Plain stand-in for an R8-merged lambda class holding a value under the invented name: (kind, holder); holder is the value. */
public final class CreditSnapshotCompanion {
    public final int kind;
    public final Object holder;

    public CreditSnapshotCompanion(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
