package r;

import N0.o_2;

/**
 * Plain stand-in for an unidentified library class under the obfuscated name r.y0_2; only the
 * b(long) that the unreached json/Composer.kt calls. It holds a long and hands it back wrapped.
 */
public class y0_2 {
    public final long value;

    public y0_2(long value) {
        this.value = value;
    }

    public o_2 b(long cap) {
        return new o_2(Math.min(value, cap));
    }
}
