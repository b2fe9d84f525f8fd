package o;

/** Obfuscated name for the int hash outline; hands on to hashing.HashBuilder. */
public final class j_2 extends hashing.HashBuilder {
}
