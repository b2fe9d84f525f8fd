/*
 * Tag subtype with two shared instances, LIST and MAP, each created once in the static
 * initializer.
 */
package app.serial;

import app.serialkind.Tag;

public final class ArrayTag extends Tag {

    public static final ArrayTag LIST;
    public static final ArrayTag MAP;

    static {
        LIST = new ArrayTag(20);
        MAP = new ArrayTag(20);
    }

    public ArrayTag(int code) {
        super(code);
    }
}
