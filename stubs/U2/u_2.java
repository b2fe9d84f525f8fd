package U2;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt's number parsing under an obfuscated name: {@code W} is toDoubleOrNull. */
public final class u_2 {
    public static Double W(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
