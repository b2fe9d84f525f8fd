package U2;

import java.util.List;
import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.text.StringsKt under its obfuscated name. */
public final class o_2 {

    /** trim */
    public static CharSequence M0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** lineSequence, in the shape of a transforming sequence over the lines. */
    public static T2.h_2 v0(CharSequence text) {
        // All lines are split at once, where Kotlin's lineSequence splits lazily as it is
        // iterated.
        List lines = StringsKt.lines(text);
        return new T2.h_2((T2.i_2) lines::iterator, (Function1) line -> line);
    }

    /** removePrefix(prefix) */
    public static String z0(String text, String prefix) {
        return kotlin.text.StringsKt.removePrefix(text, (CharSequence) prefix);
    }

    /** substringBefore(delimiter char) */
    public static String I0(String text, char delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    /** substringBefore(delimiter string) */
    public static String J0(String text, String delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }
}
