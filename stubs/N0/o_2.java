package N0;

/**
 * Plain stand-in for an unidentified library value class under the obfuscated name N0.o_2 (a
 * long a); only the constructor, a and the static d that the unreached json/Composer.kt uses. d gives
 * the smaller of its two values.
 */
public final class o_2 {
    public final long a;

    public o_2(long a) {
        this.a = a;
    }

    public static long d(long first, long second) {
        return Math.min(first, second);
    }
}
