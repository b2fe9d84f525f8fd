package C;

/** Obfuscated name for the hash outlines; hands on to hashing.HashBuilder. */
public final class j_2 extends hashing.HashBuilder {
    /** The string outline prefix + value + suffix. */
    public static String g(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
