/*
 * Hands out CreditSnapshotSerializer.INSTANCE as the serializer for credit snapshots.
 */
package app.cache;

public final class CreditSnapshotCompanion {
    /**
     * Always returns the one shared serializer, never a new one.
     */
    public final g3.a_2 serializer() {
        return CreditSnapshotSerializer.INSTANCE;
    }
}
