package C;

/** Obfuscated name for the hash outlines; hands on to hashing.HashBuilder. */
public final class j_2 extends hashing.HashBuilder {
}
