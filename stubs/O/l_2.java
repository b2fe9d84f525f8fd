package O;

import java.util.Arrays;

/**
 * Plain stand-in for kotlinx.serialization's JsonToStringWriter (internal) under an obfuscated
 * name: a growable char buffer c with size b, d = ensureTotalCapacity, h = write. Only what the
 * unreached json/Composer.kt calls.
 */
public final class l_2 {
    public char[] c = new char[128];
    public int b;

    public int d(int oldSize, int additional) {
        int needed = oldSize + additional;
        if (c.length < needed) {
            c = Arrays.copyOf(c, Math.max(needed, oldSize * 2));
        }
        return oldSize;
    }

    public void h(String text) {
        d(b, text.length());
        text.getChars(0, text.length(), c, b);
        b += text.length();
    }
}
