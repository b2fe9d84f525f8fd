package U2;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt's number and replace members under an obfuscated name. */
public final class v_2 {
    /** toIntOrNull */
    public static Integer g0(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** replace(oldChar, newChar) */
    public static String c0(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}
