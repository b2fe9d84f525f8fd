package text;

/** Stand-in for kotlin.text.StringsKt under the invented name text.StringsKt: isBlank. */
public final class StringsKt {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
