package matching;

/** Invented name for kotlin.collections.IndexedValue, the holder of a release and its index. */
public final class MatchedRelease {
    public final int index;
    public final Object value;

    public MatchedRelease(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
