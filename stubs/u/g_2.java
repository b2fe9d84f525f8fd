package u;

/** Stand-in for Compose foundation's LazyListBeyondBoundsState under its obfuscated name. */
public final class g_2 {
    public final w_2 state;
    public final int beyondBoundsItemCount;

    public g_2(w_2 state, int beyondBoundsItemCount) {
        this.state = state;
        this.beyondBoundsItemCount = beyondBoundsItemCount;
    }
}
