package app.code;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for kotlin.text's appendElement (StringsKt, internal to the standard library) under the
 * invented name app.code.CodeUtils.appendQuoted: appends the element, through transform when one
 * is given, as joinToString does.
 */
public final class CodeUtils {
    private CodeUtils() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void appendQuoted(Appendable appendable, Object element, Function1 transform) {
        try {
            if (transform != null) {
                appendable.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                appendable.append((CharSequence) element);
            } else if (element instanceof Character) {
                appendable.append((Character) element);
            } else {
                appendable.append(element.toString());
            }
        } catch (IOException e) {
            // An IOException from the appendable is wrapped in UncheckedIOException, whereas the
            // library lets the IOException itself propagate.
            throw new UncheckedIOException(e);
        }
    }
}
