/*
 * Tag subtype, through FlagTagBase, holding four shared instances, NULLABLE, OPTIONAL, INLINE and
 * SEALED, each created once when the class initializes.
 */
package app.serial;

public final class FlagTag extends FlagTagBase {

    public static final FlagTag NULLABLE;
    public static final FlagTag OPTIONAL;
    public static final FlagTag INLINE;
    public static final FlagTag SEALED;

    static {
        NULLABLE = new FlagTag(20);
        OPTIONAL = new FlagTag(20);
        INLINE = new FlagTag(20);
        SEALED = new FlagTag(20);
    }

    public FlagTag(int code) {
        super(code);
    }
}
