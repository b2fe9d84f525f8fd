package text;

import kotlin.text.StringsKt;

/** Invented name for kotlin.text's equals(other, ignoreCase = true). */
public final class TextMatch {
    public static boolean matches(String first, String second) {
        return StringsKt.equals(first, second, true);
    }
}
