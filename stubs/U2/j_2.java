package U2;

import kotlin.jvm.functions.Function0;

/** Stand-in for the first-match lambda of kotlin's Regex.findAll: invoke finds from the start index. */
public final class j_2 implements Function0 {
    public final l_2 regex;
    public final CharSequence input;
    public final int startIndex;

    public j_2(l_2 regex, CharSequence input, int startIndex) {
        this.regex = regex;
        this.input = input;
        this.startIndex = startIndex;
    }

    @Override
    public Object invoke() {
        return regex.find(input, startIndex);
    }
}
