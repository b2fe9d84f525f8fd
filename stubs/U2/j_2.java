package U2;

/** Stand-in for the first-match lambda of kotlin's Regex.findAll: {@code b} finds from the start index. */
public final class j_2 implements L2.a_2 {
    public final l_2 regex;
    public final CharSequence input;
    public final int startIndex;

    public j_2(l_2 regex, CharSequence input, int startIndex) {
        this.regex = regex;
        this.input = input;
        this.startIndex = startIndex;
    }

    @Override
    public Object b() {
        return regex.find(input, startIndex);
    }
}
