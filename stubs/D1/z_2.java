package D1;

/** Plain stand-in for androidx.work.Operation.State.SUCCESS under its obfuscated name. */
public final class z_2 extends w3.k_2 {
}
