package X2;

/** Stand-in for kotlin.NoWhenBranchMatchedException under its obfuscated name: (unused int). */
public class r_2 extends kotlin.NoWhenBranchMatchedException {
    public r_2(int unused) {
        super();
    }
}
