package U2;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt's number and replace members under an obfuscated name. */
public final class v_2 {
    /** toIntOrNull */
    public static Integer g0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** equals(other, ignoreCase = true) */
    public static boolean Y(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean f0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** replace(oldChar, newChar) */
    public static String c0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}
