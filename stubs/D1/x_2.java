package D1;

/** Plain stand-in for androidx.work.Operation.State.FAILURE under its obfuscated name: c is the throwable. */
public final class x_2 extends w3.k_2 {
    public final Throwable c;

    public x_2(Throwable c) {
        this.c = c;
    }
}
