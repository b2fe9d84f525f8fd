package app.ui4;

/** Stand-in for Compose foundation's LazyListState under the obfuscated name app.ui4.w_2: the same class; the states the stand-in makes are of this class. */
public class w_2 extends u.w_2 {
    public w_2() {
        super();
    }
}
