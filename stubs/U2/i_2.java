package U2;

import kotlin.text.MatchResult;

/** Stand-in for kotlin.text.MatchResult under its obfuscated name: {@code a} is groupValues. */
public final class i_2 {
    public final MatchResult result;

    private i_2(MatchResult result) {
        this.result = result;
    }

    static i_2 of(MatchResult result) {
        return result == null ? null : new i_2(result);
    }

    public h_2 a() {
        return new h_2(result.getGroupValues());
    }

    public i_2 next() {
        return of(result.next());
    }
}
