/*
 * Tag subtype, through ScalarTagBase, with one shared instance for each scalar kind: string, int,
 * long, float, double, boolean, bytes, short and char. All nine are created in the static
 * initializer, so each exists once after the class loads.
 */
package app.serial;

public final class ScalarTag extends ScalarTagBase {

    public static final ScalarTag STRING;
    public static final ScalarTag INT;
    public static final ScalarTag LONG;
    public static final ScalarTag FLOAT;
    public static final ScalarTag DOUBLE;
    public static final ScalarTag BOOLEAN;
    public static final ScalarTag BYTES;
    public static final ScalarTag SHORT;
    public static final ScalarTag CHAR;

    static {
        STRING = new ScalarTag(20);
        INT = new ScalarTag(20);
        LONG = new ScalarTag(20);
        FLOAT = new ScalarTag(20);
        DOUBLE = new ScalarTag(20);
        BOOLEAN = new ScalarTag(20);
        BYTES = new ScalarTag(20);
        SHORT = new ScalarTag(20);
        CHAR = new ScalarTag(20);
    }

    public ScalarTag(int code) {
        super(code);
    }
}
