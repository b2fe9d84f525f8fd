package U2;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt's toIntOrNull under an obfuscated name. */
public final class v_2 {
    /** toIntOrNull */
    public static Integer g0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
