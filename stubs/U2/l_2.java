package U2;

import java.util.regex.Pattern;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** Stand-in for kotlin.text.Regex under its obfuscated name: {@code d} is the native pattern. */
public final class l_2 {
    public final Regex regex;
    public final Pattern d;

    public l_2(String pattern) {
        this.regex = new Regex(pattern);
        this.d = regex.toPattern();
    }

    /** matchEntire */
    public i_2 a(CharSequence input) {
        return i_2.of(regex.matchEntire(input));
    }

    /** find(input, startIndex) */
    public i_2 find(CharSequence input, int startIndex) {
        return i_2.of(regex.find(input, startIndex));
    }
}
