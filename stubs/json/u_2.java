package json;

/**
 * Plain stand-in for an obfuscated class of the json package: kotlinx.serialization's JSON lexer
 * as json/ReadElementCoroutine.kt uses it (v = peekNextToken, o = fail$default), and the callback
 * type that sqlite/DatabaseConfiguration stores. Only those members; both are unreached.
 */
public class u_2 {
    /** The next token; 10 (end of file) here. */
    public byte v() {
        return 10;
    }

    public static <T> T o(u_2 lexer, String message, int position, String hint, int mask) {
        // The real lexer throws JsonDecodingException, but here position and hint are dropped.
        throw new IllegalStateException(message);
    }
}
