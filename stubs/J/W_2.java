package J;

/**
 * Plain stand-in for Compose runtime's structural equality SnapshotMutationPolicy under its
 * obfuscated name: i is structuralEqualityPolicy().
 */
public class W_2 {
    public static final W_2 i = new W_2();
}
