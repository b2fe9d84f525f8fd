package app.strings;

/** Stand-in for kotlin.text.StringsKt under the invented name app.strings.StringUtils: isBlankText, substringBefore/After(char). */
public final class StringUtils {
    public static boolean isBlankText(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static String substringBefore(String text, char delimiter) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, text);
    }

    public static String substringAfter(String text, char delimiter) {
        return kotlin.text.StringsKt.substringAfter(text, delimiter, text);
    }
}
