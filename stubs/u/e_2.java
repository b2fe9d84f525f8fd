package u;

/** Stand-in for Compose foundation's LazyListSemanticState under its obfuscated name, over the list state. */
public final class e_2 {
    public final w_2 state;

    public e_2(w_2 state) {
        this.state = state;
    }
}
