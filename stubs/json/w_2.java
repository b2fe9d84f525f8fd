package json;

/**
 * Plain stand-in for kotlinx.serialization's ESCAPE_STRINGS (a) and ESCAPE_MARKERS (b) tables
 * (internal, StringOps.kt); only what the unreached json/Composer.kt reads.
 */
public final class w_2 {
    public static final String[] a = new String[93];
    public static final byte[] b = new byte[93];

    static {
        for (int c = 0; c < 0x20; c++) {
            a[c] = String.format("\\u%04x", c);
            b[c] = 1;
        }
        char[][] shortEscapes = {{'"', '"'}, {'\\', '\\'}, {'\t', 't'}, {'\b', 'b'}, {'\n', 'n'}, {'\r', 'r'}, {'\f', 'f'}};
        for (char[] e : shortEscapes) {
            a[e[0]] = "\\" + e[1];
            b[e[0]] = (byte) e[1];
        }
    }
}
